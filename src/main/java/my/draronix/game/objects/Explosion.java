/*
 * Holds just two sizes, fixed in the constructor, with no position, timing or other state.
 */
package my.draronix.game.objects;

/**
 * The size at which a building explosion is drawn.
 */
public class Explosion
{

    private int width;

    private int height;

    public Explosion(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
