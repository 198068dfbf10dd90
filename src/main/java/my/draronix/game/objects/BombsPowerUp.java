/*
 * Moves at the shared scroll speed and only reports overlap with the bomber; what a hit does is
 * left to the caller.
 */
package my.draronix.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

/**
 * Scrolls in with the land. Flying into it gives the bomber one more bomb per drop.
 */
public class BombsPowerUp extends Scrollable
{

    /**
     * Refreshed from the current position at every check, so it matches however far the power-up
     * has scrolled.
     */
    private Rectangle boundingRectangle = new Rectangle();

    public BombsPowerUp(float x, float y, int width, int height)
    {
        super(x, y, width, height, ScrollHandler.SCROLL_SPEED);
    }

    public boolean collides(Bomber bomber)
    {
        // No latch: true for as long as the boxes overlap, so the caller moves it away on a hit.
        boundingRectangle.set(position.x, position.y, width, height);

        return Intersector.overlaps(bomber.getBoundingRectangle(), boundingRectangle);
    }
}
