/*
 * A scrolling building that keeps three collision shapes, refreshed by update after the Scrollable
 * base moves it. They are its rectangle, the same rectangle shifted 30 down in y, and a radius-10
 * circle near its corner. Each test returns true only the first time its condition holds, then
 * sets a flag so the hit is reported once per building. reset(newX) clears every flag when the
 * building is placed again. collidesWithBomber and hitBomber share one flag, so whichever fires
 * first blocks the other.
 */
package my.draronix.game.objects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Building extends Scrollable
{
    private boolean collidedWithBomb;

    private boolean collidedWithBomber;

    private boolean collidedExplosionWithBomber;

    private Rectangle boundingRectangle = new Rectangle();

    private Rectangle boundingExplosionRectangle = new Rectangle();

    private Circle boundingCircle = new Circle();

    private Random random;

    public Building(float x, float y, int width, int height, float scrollSpeed)
    {
        super(x, y, width, height, scrollSpeed);
    }

    @Override
    public void reset(float newX)
    {
        super.reset(newX);

        // Without these the recycled building would ignore all hits.
        collidedWithBomb = false;
        collidedWithBomber = false;
        collidedExplosionWithBomber = false;
    }

    @Override
    public void update(float delta)
    {
        super.update(delta);

        boundingRectangle.set(position.x, position.y, width, height);
        // Same size as the main rectangle, 30 lower in y.
        boundingExplosionRectangle.set(position.x, position.y - 30, width, height);
        // Center offset 20 in each axis; at x 300 and y 400 the circle centers on (320, 420) with
        // radius 10.
        boundingCircle.set(position.x + 20, position.y + 20, 10);
    }

    public boolean collides(Bomb bomb)
    {
        boolean result = true;

        // Only bombs marked falling count.
        if (bomb.isFalling() && !collidedWithBomb &&
                Intersector.overlaps(bomb.getBoundingRectangle(),
                        boundingRectangle))
        {
            collidedWithBomb = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    public boolean collidesWithBomber(Bomber bomber)
    {
        boolean result = true;

        // Needs overlap and a bomber y above the building y minus 10; with a building at y 400,
        // the bomber y must exceed 390.
        if (!collidedWithBomber && bomber.getY() > getY() - 10 && 
                Intersector.overlaps(bomber.getBoundingRectangle(),
                        boundingRectangle))
        {
            collidedWithBomber = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    public boolean hitBomber(Bomber bomber)
    {
        boolean result = true;

        // The bomber x must lie more than 10 past the building x; a building at x 300 needs bomber
        // x above 310.
        if (!collidedWithBomber && bomber.getX() > getX() + 10 && 
                Intersector.overlaps(boundingCircle,bomber.getBoundingRectangle()))
        {
            collidedWithBomber = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    public boolean collidesExplosionWithBomber(Bomber bomber)
    {
        boolean result = true;

        // Has its own flag, so it can fire even after a body hit.
        if (!collidedExplosionWithBomber && 
                Intersector.overlaps(bomber.getBoundingRectangle(), 
                        boundingExplosionRectangle))
        {
            collidedExplosionWithBomber = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    public boolean isCollidedWithBomb()
    {
        return collidedWithBomb;
    }

    public void setCollidedWithBomb(boolean collidedWithBomb)
    {
        this.collidedWithBomb = collidedWithBomb;
    }

    public Rectangle getBoundingRectangle()
    {
        return boundingRectangle;
    }

    public Circle getBoundingCircle()
    {
        return boundingCircle;
    }

    public boolean isCollidedWithBomber()
    {
        return collidedWithBomber;
    }

    public void setCollidedWithBomber(boolean collidedWithBomber)
    {
        this.collidedWithBomber = collidedWithBomber;
    }
}
