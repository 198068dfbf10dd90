/*
 * Behaves exactly as Scrollable, moving at whatever speed it is built with.
 */
package my.draronix.game.objects;

/**
 * A mountain layer that scrolls behind the play objects.
 */
public class Background extends Scrollable
{

    public Background(float x, float y, int width, int height, float scrollSpeed)
    {
        super(x, y, width, height, scrollSpeed);
    }
}
