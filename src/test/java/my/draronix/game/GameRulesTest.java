/*
 * Checks single rules of the game, mostly on the real world but some on objects built directly.
 * The rules covered are the bomb chain, where the power-up returns, the bomber's two-second grace
 * and its lives, the hit latches and what clears them, the end of the route, and which screen
 * regions respond to taps.
 */
package my.draronix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

import my.draronix.game.helper.GameWorld.GameState;
import my.draronix.game.objects.Bomb;
import my.draronix.game.objects.Bomber;
import my.draronix.game.objects.BombsPowerUp;
import my.draronix.game.objects.Building;
import my.draronix.game.objects.Land;
import my.draronix.game.objects.ScrollHandler;
import my.draronix.game.objects.TorpedoEnemy;

public class GameRulesTest extends GameTestBase {

    @Test
    public void eachBombFallsOnceTheOneBeforeHasDropped10AndTheReleaseEndsWithTheLast() {
        startFlight();
        bomber.setNumberOfBombs(3);
        handler.keyDown(Keys.SPACE);
        Bomb[] bombs = world.getBombs();
        float bottom = game.getCam().viewportHeight;
        boolean firstPassedBottomWhileReleasing = false;
        // Runs for as long as the release lasts. The 300-frame cap, five seconds at 60 frames a
        // second, fails the test rather than letting it hang if the release never ends.
        for (int frame = 0; bomber.isRelease(); frame++) {
            assertTrue(frame < 300);
            fly(FRAME);
            // A bomb starts falling in the first frame after the bomb before it has a dy above 10,
            // and never earlier.
            assertEquals(bombs[0].getDy() > 10, bombs[1].isFalling());
            assertEquals(bombs[1].getDy() > 10, bombs[2].isFalling());
            // The release outlasts the first bomb: it is still on when that bomb has passed the
            // bottom of the view, 272 units down.
            firstPassedBottomWhileReleasing |= bomber.isRelease() && bombs[0].getY() > bottom;
        }
        assertTrue(firstPassedBottomWhileReleasing);
        assertEquals(-100, bombs[2].getY(), 0);

        handler.keyDown(Keys.SPACE);
        assertTrue(bomber.isRelease());
    }

    @Test
    public void powerUpRaisesTheBombsToFourComingBack800AheadAndAMissedOne1200Ahead() {
        startFlight();
        BombsPowerUp powerUp = world.getBombsUp();
        // One frame's scroll, which the power-up moves before the catch sends it 800 ahead. At
        // count 2 it therefore ends at bomber x + 10 + step + 800.
        float step = ScrollHandler.SCROLL_SPEED * FRAME;
        for (int count = 2; count <= 4; count++) {
            powerUp.reset(bomber.getX() + 10, bomber.getY());
            fly(FRAME);
            assertEquals(count, bomber.getNumberOfBombs());
            float expectedX = count < 4 ? bomber.getX() + 10 + step + 800 : -100;
            assertEquals(expectedX, powerUp.getX(), 0.01f);
        }

        // At four bombs, a power-up past the left edge stays parked at -100.
        powerUp.reset(-20, 20);
        fly(FRAME);
        assertEquals(-100, powerUp.getX(), 0.01f);

        // Below four bombs, a missed power-up comes back 1200 ahead of where it had scrolled to.
        bomber.setNumberOfBombs(3);
        powerUp.reset(-20, 20);
        fly(FRAME);
        assertEquals(-20 + step + 1200, powerUp.getX(), 0.01f);
    }

    @Test
    public void bomberIgnoresHitsUntilTwoSecondsOfFlightAgainAfterAContinue() {
        // Three seconds on the title don't count, because the two-second grace is timed from the
        // start of the flight.
        fly(3f);
        startFlight();
        fly(1.9f);
        Land land = world.getScroller().getFrontLand();
        bomber.explode();
        // Within the grace the explosion is refused and no life is lost. The land also still moves
        // on the next frame despite stopScrolling.
        world.getScroller().stopScrolling();
        float landX = land.getX();
        fly(FRAME);
        assertFalse(bomber.isExploded());
        assertEquals(3, bomber.getLifes());
        assertTrue(land.getX() < landX);

        fly(0.2f);
        bomber.explode();
        assertTrue(bomber.isExploded());
        assertEquals(2, bomber.getLifes());

        // The bomber is marked dead as after a crash, then continued. The grace starts over, so
        // 1.9 s later an explosion is refused again.
        bomber.setDead(true);
        world.continuePlay();
        fly(1.9f);
        bomber.explode();
        assertFalse(bomber.isExploded());
    }

    @Test
    public void livesStopAtZeroAndAContinueNeedsALife() {
        startFlight();
        fly(2.1f);
        bomber.setLifes(0);
        bomber.explode();
        // Lives never go below zero, and with none left a continue leaves the bomber dead and
        // exploded.
        assertEquals(0, bomber.getLifes());

        bomber.setDead(true);
        world.continuePlay();
        assertTrue(bomber.isDead() && bomber.isExploded());
    }

    @Test
    public void buildingAndMineHitsLatchUntilTheBuildingIsRecycledOrTheWorldScrollsAgain() {
        ScrollHandler scroller = world.getScroller();
        // The plane spans y 20 to 30 and the building y 25 to 95, both starting at x 0 and 30
        // wide, so they overlap.
        Bomber plane = new Bomber(0, 20, 30, 10);
        Bomb bomb = new Bomb(plane, 5, 30, 10, 5);
        Building building = new Building(0, 25, 30, 70, ScrollHandler.BUILDING_SCROLL_SPEED);
        // update(0) refreshes each object's bounds before any check.
        plane.update(0);
        bomb.update(0);
        building.update(0);
        assertTrue(building.collides(bomb));
        assertFalse(building.collides(bomb));
        assertTrue(building.collidesWithBomber(plane));
        assertFalse(building.collidesWithBomber(plane));
        building.reset(0);
        assertTrue(building.collides(bomb));
        assertTrue(building.collidesWithBomber(plane));

        Building hit = scroller.getBuilding1();
        hit.setCollidedWithBomb(true);
        Building mine = scroller.getMine1();
        mine.update(0);
        plane.setX(mine.getX() + 15);
        plane.setY(mine.getY() + 15);
        plane.update(0);
        assertTrue(mine.hitBomber(plane));
        assertFalse(mine.hitBomber(plane));
        // startScrolling clears the recycled building's bomb flag and re-arms the mine.
        scroller.startScrolling();
        assertFalse(hit.isCollidedWithBomb());
        assertTrue(mine.hitBomber(plane));
    }

    @Test
    public void landAndTorpedoHitsLatchUntilTheWorldScrollsAgainOrTheTorpedoComesBack() {
        Land land = world.getScroller().getFrontLand();
        // Placed at the land's y, so the bomber's box overlaps the land.
        bomber.setY(land.getY());
        assertTrue(land.collidesWithBomber(bomber));
        assertFalse(land.collidesWithBomber(bomber));
        // startScrolling re-arms the land's hit check, while for the torpedo a reset does the
        // same.
        world.getScroller().startScrolling();
        assertTrue(land.collidesWithBomber(bomber));

        TorpedoEnemy torpedo = world.getTorpedoEnemy();
        bomber.update(0);
        torpedo.reset(bomber.getX(), bomber.getY());
        assertTrue(torpedo.collides(bomber));
        assertFalse(torpedo.collides(bomber));
        torpedo.reset(bomber.getX(), bomber.getY());
        assertTrue(torpedo.collides(bomber));
    }

    @Test
    public void torpedoesLeavePastDistance20AndOnlyAnUpperLeftTapPast22EndsTheRoute() {
        startFlight();
        world.addDistance(20);
        fly(FRAME);
        assertTrue(world.getTorpedoEnemy2().getX() > 0);

        // Moving the front land to -500 for one frame leaves both torpedoes off to the left, yet
        // an upper-left tap still does not end the route.
        world.getScroller().getFrontLand().reset(-500);
        fly(FRAME);
        assertTrue(world.getTorpedoEnemy().getX() < 0 && world.getTorpedoEnemy2().getX() < 0);
        tap(400, 100);
        assertTrue(world.isRunning());

        // The route ends only after the distance is raised twice more, and then only on the
        // upper-left tap at x 400, not the upper-right one at 700.
        world.addDistance(1);
        tap(400, 100);
        assertTrue(world.isRunning());
        world.addDistance(1);
        tap(700, 100);
        assertTrue(world.isRunning());
        tap(400, 100);
        assertEquals(GameState.TRY_AGAIN, world.currentState);
    }

    @Test
    public void tapsOutsideTheirRegionsDoNothing() {
        tap(400, 400);
        assertTrue(world.isReady());

        startFlight();
        // In flight, taps at the lower right and the upper left release no bomb.
        tap(700, 400);
        tap(100, 100);
        assertFalse(bomber.isRelease());

        crash();
        tap(400, 400);
        assertTrue(bomber.isDead());
    }
}
