/*
 * Plays whole scenarios through the real input handler and frame loop. It checks what the player
 * sees and hears across the title, flight, bombing and scoring, power-ups, crashes, continues,
 * game over and the end of the route. Screen positions assume the mocked 816x544 display, where
 * (400, 100) is an upper-left tap.
 */
package my.draronix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;

import my.draronix.game.objects.Bomb;
import my.draronix.game.objects.Building;
import my.draronix.game.objects.Land;

public class GameJobsTest extends GameTestBase {

    @Test
    public void opensOnTitleAndUpperHalfTapStartsTheFlight() {
        // A frame must be drawn before the title text shows up on the mock font.
        fly(FRAME);
        assertTrue(world.isReady());
        verify(font, atLeastOnce()).draw(any(), eq("PLAY"), anyFloat(), anyFloat());

        startFlight();
        assertTrue(world.isRunning());
        verify(music).play();
    }

    @Test
    public void draggingDownThenUpMovesTheBomberAndItsTailDownThenUpAndLiftingLevelsIt() {
        startFlight();
        float startY = bomber.getY();
        // Drags move 5 screen pixels at a time down the screen, with 0.1 s of frames after each so
        // the bomber can follow.
        for (int y = 300; y <= 320; y += 5) {
            handler.touchDragged(400, y, 0);
            fly(0.1f);
        }
        float lowest = bomber.getY();
        assertTrue(lowest > startY);
        // The tail keeps BomberTail's centring offset, here 2.5 below the bomber's y.
        assertEquals(lowest + 2.5f, bomber.getTails()[0].getY(), 0.001f);

        for (int y = 315; y >= 280; y -= 5) {
            handler.touchDragged(400, y, 0);
            fly(0.1f);
        }
        assertTrue(bomber.getY() < lowest);

        // Lifting the finger ends vertical movement, so y holds over the next 0.2 s.
        handler.touchUp(400, 280, 0, 0);
        float levelY = bomber.getY();
        fly(0.2f);
        assertEquals(levelY, bomber.getY(), 0.001f);
    }

    @Test
    public void eachDropReleasesAFallingBombAndASecondDropWhileItFallsIsIgnored() throws Exception {
        // The three drop inputs are a lower-left touch, a second-pointer touch at the upper right,
        // and the space key.
        Runnable[] drops = {
                () -> handler.touchDown(100, 500, 0, 0),
                () -> handler.touchDown(700, 100, 0, 1),
                () -> handler.keyDown(Keys.SPACE) };
        for (Runnable drop : drops) {
            // Each input gets a fresh game, since the @Before setup has run only once for this
            // test.
            startGame();
            startFlight();
            drop.run();
            fly(0.3f);
            Bomb bomb = world.getBomb(0);
            float y = bomb.getY();
            assertTrue(bomber.isRelease() && bomb.isFalling());
            // After 0.3 s the bomb is below the bomber's bottom edge.
            assertTrue(y > bomber.getY() + bomber.getHeight());

            // Repeating every drop input in mid-fall must leave the bomb falling on from where it
            // was, not start a new drop.
            for (Runnable again : drops) {
                again.run();
            }
            fly(FRAME);
            assertTrue(bomb.getY() > y);
        }
    }

    @Test
    public void bombedBuildingExplodesAndCountsAsHitOnceItScrollsOffAndOneLeftAloneAsMissed()
            throws Exception {
        for (boolean drop : new boolean[] { true, false }) {
            startGame();
            Building building = world.getScroller().getBuilding1();
            // The first mine crosses the bomber's height before the building scrolls off.
            world.getScroller().getMine1().reset(2000);
            startFlight();
            // Timed so that a bomb dropped now lands on the first building; without a drop, the
            // building passes unharmed.
            fly(2.9f);
            if (drop) {
                handler.keyDown(Keys.SPACE);
            }
            fly(1.4f);
            assertEquals(drop, building.isCollidedWithBomb());
            // A building is counted only when it scrolls off, within the next 1.2 s. Hit or not,
            // it adds 1 to the total, and only a hit adds to the score.
            assertEquals(0, world.getTotal());

            fly(1.2f);
            assertEquals(1, world.getTotal());
            assertEquals(drop ? 1 : 0, world.getScore());
        }
    }

    @Test
    public void flyingIntoThePowerUpAddsABombAndTheBombsFallInAChain() {
        startFlight();
        // Placed 60 units ahead on the bomber's line, so the scroll brings it into the bomber
        // within the second.
        world.getBombsUp().reset(bomber.getX() + 60, bomber.getY());
        fly(1f);
        assertEquals(2, bomber.getNumberOfBombs());

        handler.keyDown(Keys.SPACE);
        fly(FRAME);
        assertTrue(world.getBomb(0).isFalling());
        // Bombs leave in turn: one frame after the drop only the first is falling, and 0.5 s later
        // the second follows it, higher up.
        assertFalse(world.getBomb(1).isFalling());
        fly(0.5f);
        assertTrue(world.getBomb(1).isFalling());
        assertTrue(world.getBomb(0).getY() > world.getBomb(1).getY());
    }

    @Test
    public void torpedoExplodesTheBomberTakingOneLifeAndContinueIsOffered() {
        startFlight();
        crash();
        assertTrue(bomber.isExploded() && bomber.isDead());
        // Lives start at three, so one crash leaves two.
        assertEquals(2, bomber.getLifes());
        verify(font, atLeastOnce()).draw(any(), eq("Continue..."), anyFloat(), anyFloat());
    }

    @Test
    public void upperHalfTapContinuesFromTheStartWithOneBombAndTheWorldScrollsAgain() {
        // The starting position is read before the flight, to compare with where a continue puts
        // the bomber.
        float startX = bomber.getX();
        float startY = bomber.getY();
        startFlight();
        bomber.setNumberOfBombs(2);
        crash();
        Land land = world.getScroller().getBackLand();
        float landX = land.getX();
        fly(0.1f);
        // While the bomber is down, the land holds still.
        assertEquals(landX, land.getX(), 0);

        tap(400, 100);
        assertFalse(bomber.isDead() || bomber.isExploded());
        assertEquals(startX, bomber.getX(), 0);
        assertEquals(startY, bomber.getY(), 0);
        // Extra bombs are lost on a continue, going back to one.
        assertEquals(1, bomber.getNumberOfBombs());
        fly(0.1f);
        assertNotEquals(landX, land.getX(), 0);
    }

    @Test
    public void withNoLivesLeftUpperHalfTapStopsTheMusicAndReturnsToAFreshTitle() throws Exception {
        startFlight();
        bomber.setLifes(1);
        crash();
        verify(font, atLeastOnce()).draw(any(), eq("G A M E    O V E R"), anyFloat(), anyFloat());

        Screen played = game.getScreen();
        // The mock would otherwise answer that the music is not playing; here it reports playing
        // at the time of the tap.
        when(music.isPlaying()).thenReturn(true);
        tap(400, 100);
        verify(music).stop();
        assertNotSame(played, game.getScreen());
        // The new title screen installed its own handler, world and bomber, which must be read
        // again.
        showingScreen();
        assertTrue(world.isReady());
    }

    @Test
    public void pastTheEndOfTheRouteTorpedoesAreGoneAndUpperLeftTapReturnsToAFreshTitle()
            throws Exception {
        startFlight();
        // 23 is past the distance of 22 beyond which GameRulesTest shows the route can end.
        world.addDistance(23);
        fly(0.1f);
        assertTrue(world.getTorpedoEnemy().getX() < 0 && world.getTorpedoEnemy2().getX() < 0);
        verify(font, atLeastOnce()).draw(any(), eq("Play Again?"), anyFloat(), anyFloat());

        Screen played = game.getScreen();
        tap(400, 100);
        fly(FRAME);
        assertNotSame(played, game.getScreen());
        showingScreen();
        assertTrue(world.isReady());
    }
}
