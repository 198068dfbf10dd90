/*
 * Models one bomb tied to its Bomber. While the bomb has not been dropped, locked() pins it under
 * the bomber at the bomber's tilt; reset() moves it to the bomber and restores its start velocity
 * and acceleration. update() then moves it each frame with the y speed capped at 200, spins it up
 * to 90 degrees and refreshes the rectangle that Building uses for hit tests. hide() and explode()
 * park it off screen at (-100,-100).
 */
package my.draronix.game.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import my.draronix.game.helper.Assets;

public class Bomb
{

    private boolean falling;

    /**
     * Y at the last reset; getDy measures the drop from here.
     */
    private float initY;

    private float rotation;

    /**
     * Starts true; Bomber.releaseBomb sets it again, and update clears it on each frame the bomb
     * is not exploded.
     */
    private boolean reloaded = true;

    private int width;

    private int height;

    private Vector2 position;

    private Vector2 velocity;

    private Vector2 acceleration;

    private Bomber bomber;

    private boolean exploded;

    private Rectangle boundingRectangle;

    public Bomb(Bomber bomber, float x, float y, int width, int height)
    {
        this.width = width;
        this.height = height;

        position = new Vector2(x, y);
        velocity = new Vector2(0, 10);
        // After one second of update the y speed is 10 + 100 = 110; it reaches the 200 cap after
        // 1.9 seconds.
        acceleration = new Vector2(-10, 100);

        this.bomber = bomber;

        exploded = false;

        boundingRectangle = new Rectangle();
    }

    public void update(float delta)
    {
        // cpy() is needed because scl scales in place; without it acceleration itself would shrink
        // each frame.
        velocity.add(acceleration.cpy().scl(delta));

        if (velocity.y > 200)
        {
            velocity.y = 200;
        }

        position.add(velocity.cpy().scl(delta));

        // Recomputed every frame, so a value set through setFalling lasts only until the next
        // update.
        falling = !exploded;

        if (falling)
        {
            reloaded = false;

            // 100 degrees per second, so the spin reaches the 90 cap after 0.9 seconds.
            rotation += 100 * delta;
            if (rotation > 90)
            {
                rotation = 90;
            }
        }

        // Until the first update the rectangle keeps its default all-zero size.
        boundingRectangle.set(position.x, position.y, width, height);
    }

    /**
     * Reset the position for the new bomb to be dropped.
     */
    public void reset()
    {
        position.set(bomber.getX() + bomber.getWidth() / 4,
                bomber.getY() + bomber.getHeight());

        acceleration.set(-10, 100);
        velocity.set(0, 10);

        initY = position.y;

        // The spin continues from the bomber's current tilt instead of restarting at zero.
        rotation = bomber.getRotation();
    }

    /**
     * Normally after reset, till the bomb is dropped.
     */
    public void locked()
    {
        rotation = bomber.getRotation();

        // Only a positive tilt uses the full bomber height; zero and negative tilts both place the
        // bomb 2 less in y.
        if (rotation > 0)
        {
            position.set(bomber.getX() + bomber.getWidth() / 4,
                    bomber.getY() + bomber.getHeight());
        }
        else if (rotation < 0)
        {
            position.set(bomber.getX() + bomber.getWidth() / 4,
                    bomber.getY() + bomber.getHeight() - 2);
        }
        else
        {
            position.set(bomber.getX() + bomber.getWidth() / 4,
                    bomber.getY() + bomber.getHeight() - 2);
        }
    }

    /**
     * Move out of the visible screen.
     */
    public void hide()
    {
        // Also clears both flags, so the bomb counts as neither falling nor exploded.
        position.set(-100, -100);

        setFalling(false);
        setExploded(false);
    }

    /**
     * At collision.
     * Move out of the visible screen.
     */
    public void explode()
    {
        // Moves the bomb away but leaves exploded and velocity as they were, so update keeps
        // moving it from (-100,-100).
        Assets.playSoundExplosion();

        position.set(-100, -100);
    }

    public float getX()
    {
        return position.x;
    }

    public float getY()
    {
        return position.y;
    }

    public float getDy()
    {
        // Distance dropped since reset; with initY 100 and y 160 it returns 60.
        return position.y - initY;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public float getRotation()
    {
        return rotation;
    }

    public boolean isExploded()
    {
        return exploded;
    }

    public void setExploded(boolean exploded)
    {
        this.exploded = exploded;
    }

    public boolean isFalling()
    {
        return falling;
    }

    public void setFalling(boolean falling)
    {
        this.falling = falling;
    }

    public boolean isReloaded()
    {
        return reloaded;
    }

    public void setReloaded(boolean reloaded)
    {
        this.reloaded = reloaded;
    }

    public Rectangle getBoundingRectangle()
    {
        return boundingRectangle;
    }

}
