/*
 * Moves under Scrollable's update and tests its box against the bomber's. A reset both places it
 * and re-arms the hit check.
 */
package my.draronix.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

/**
 * A torpedo that flies level to the left at its own speed. Its hit check latches, so it fires
 * once per pass until reset.
 */
public class TorpedoEnemy extends Scrollable
{

    /**
     * Set by the first overlapping check; until the next reset it forces every check to false.
     */
    private boolean collidedWithBomber;

    private Rectangle boundingRectangle = new Rectangle();

    public TorpedoEnemy(float x, float y, int width, int height, float speed)
    {
        // Callers pass a positive speed, which is stored negated.
        super(x, y, width, height, -speed);
    }

    @Override
    public void reset(float newX, float newY)
    {
        super.reset(newX, newY);

        // Clearing the latch lets the next pass hit again.
        collidedWithBomber = false;
    }

    public boolean collides(Bomber bomber)
    {
        boolean result = true;

        boundingRectangle.set(position.x, position.y, width, height);

        // A hit counts only when the latch is clear and the two boxes overlap.
        if (!collidedWithBomber &&
                Intersector.overlaps(bomber.getBoundingRectangle(), boundingRectangle))
        {
            collidedWithBomber = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    public float getRotation()
    {
        // Always 0, so the torpedo is never tilted.
        return 0;
    }
}
