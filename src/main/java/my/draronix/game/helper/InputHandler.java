/*
 * Turns libGDX touch, mouse and key events into game actions, chosen by the GameWorld state. In
 * the ready, distance-limit and game-over cases, a tap in the upper half of the screen starts
 * play, sets TRY_AGAIN, continues after a crash or returns to the TitleScreen. During play, the
 * left button in the lower-left quarter, the right button or the space key drops a bomb, but only
 * while the bomber is neither exploded, dead nor already releasing. Drags by the first pointer
 * steer up or down against the previous sample in prevY, and any touch-up levels the bomber out.
 */
package my.draronix.game.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import my.draronix.game.objects.Bomber;
import my.draronix.game.screen.TitleScreen;

public class InputHandler implements InputProcessor
{

    private int prevX;

    /**
     * Last y seen for pointer 0; touchDown seeds it and moveY updates it, so each drag sample is
     * compared with the one before it.
     */
    private int prevY;

    private GameWorld world;

    private Bomber bomber;

    public InputHandler(GameWorld world)
    {
        this.world = world;
        // Fetched once here; every handler method acts on this same Bomber object.
        bomber = world.getBomber();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // Read on each touch, so the screen regions follow the current window size.
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        // A new drag is measured from where its finger went down.
        if (pointer == 0)
        {
            prevY = screenY;
        }

        if (world.isReady())
        {
            // Strict bounds mean the upper half only; with a height of 800, y must be from 1 to
            // 399, and a tap exactly on x 0 or y 0 is ignored.
            if (screenX > 0 && screenX < width && screenY > 0 && 
                    screenY < height / 2)
            {
                world.start();
            }
        }
        else if (world.isDistanceLimit2())
        {
            // Left two thirds of the upper half; with a width of 900, x runs from 1 to 599.
            if (screenX > 0 && screenX < width - width / 3 && screenY > 0 && 
                    screenY < height / 2)
            {
                world.currentState = GameWorld.GameState.TRY_AGAIN;
            }
        }
        else if (world.isRunning())
        {
            // Lower-left quarter only; the release check stops a second drop while a bomb is still
            // out.
            if (button == Buttons.LEFT && !bomber.isExploded() && !bomber.isDead() &&
                    (screenX < width / 2 && screenY > height / 2) &&
                    !bomber.isRelease())
            {
                bomber.releaseBomb();
            }

            // The right mouse button drops a bomb anywhere on screen.
            if (button == Buttons.RIGHT && !bomber.isExploded() &&
                    !bomber.isDead() && !bomber.isRelease())
            {
                bomber.releaseBomb();
            }

            if (button == Buttons.LEFT && bomber.isExploded() && bomber.isDead() &&
                    screenX > 0 && screenX < width && screenY > 0 && 
                    screenY < height / 2)
            {
                world.continuePlay();
            }

            // With no lives left, the continuePlay block above also runs on this same tap before
            // the screen switches.
            if (bomber.isDead() && bomber.getLifes() == 0 &&
                    screenX > 0 && screenX < width && screenY > 0 && 
                    screenY < height / 2)
            {
                Assets.stopMusic();
                world.getGame().setScreen(new TitleScreen(world.getGame()));
            }
        }

        // Returning true marks every touch-down as handled.
        return true;
    }

    @Override
    public boolean keyDown(int keycode)
    {
        // Same guard as the mouse drops, but with no screen region.
        if (keycode == Keys.SPACE && !bomber.isExploded() &&
                !bomber.isDead() && !bomber.isRelease())
        {
            bomber.releaseBomb();
        }

        return true;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        // A touch-up from any pointer zeroes vertical speed, so the bomber flies level again
        // unless it has crashed.
        if (!bomber.isExploded() && !bomber.isDead())
        {
            bomber.goNormal();
        }

        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        // Only the first pointer steers, and drags stop steering once the bomber has exploded.
        if (pointer == 0 && !bomber.isExploded())
        {
            moveY(screenY);
        }

        return true;
    }

    /**
     * Equal samples call neither goUp nor goDown, so the current vertical velocity is kept.
     */
    private void moveY(int screenY)
    {
        // Screen y grows downward, so a larger y than the last drag sample means the finger moved
        // down. prevY starts where the first finger went down.
        if (prevY < screenY)
        {
            bomber.goDown();
        }
        else if (prevY > screenY)
        {
            bomber.goUp();
        }

        // Each sample becomes the base for the next; prevY 300 then screenY 310 gives goDown, and
        // 310 then 305 gives goUp.
        prevY = screenY;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY)
    {
        return false;
    }

}
