/*
 * A scrolling ground strip whose collidesWithBomber returns true once, when the bomber's y exceeds
 * the land's y minus 10, then latches until setCollidedWithBomber(false).
 */
package my.draronix.game.objects;

public class Land extends Scrollable
{

    private boolean collidedWithBomber;

    public Land(float x, float y, int width, int height, float scrollSpeed)
    {
        super(x, y, width, height, scrollSpeed);
    }

    public boolean collidesWithBomber(Bomber bomber)
    {
        boolean result = true;

        // Tests y only, with no shape overlap; land at y 450 fires for bomber y 441.
        if (!collidedWithBomber && bomber.getY() > getY() - 10)
        {
            collidedWithBomber = true;
        }
        else
        {
            result = false;
        }

        return result;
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
