/*
 * Has no speed of its own: each update copies the bomber's position instead of scrolling.
 */
package my.draronix.game.objects;

/**
 * Drawn just behind the bomber, level with its middle, and following it as it climbs and dives.
 */
public class BomberTail extends Scrollable
{

    private Bomber bomber;

    public BomberTail(Bomber bomber, float x, float y, int width, int height)
    {
        super(x, y, width, height, 0);
        this.bomber = bomber;
    }

    @Override
    public void update(float delta)
    {
        // The right edge meets the bomber's left edge and the centres line up. For example, a tail
        // 5 high beside a bomber 10 high sits 2.5 lower than the bomber.
        position.set(bomber.getX() - width, bomber.getY() + (bomber.getHeight() - height) / 2);
    }

    /**
     * Puts the tail back behind the bomber after the bomber is reset.
     */
    public void reset()
    {
        update(0);
    }
}
