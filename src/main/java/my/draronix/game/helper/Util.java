package my.draronix.game.helper;

import java.util.Random;

public class Util
{

    /**
     * Screen height of actual device.
     */
    public static float screenHeight;

    /**
     * Screen width of actual device.
     */
    public static float screenWidth;

    public Util()
    {
    }

    /**
     * Get random number within [min, range + 2 * min).
     * @param min
     * @param range
     * @return
     */
    public static int getRandom(int min, int range)
    {
        Random random = new Random();

        int max = range + min;
        // nextInt needs a positive bound, so range + min must exceed 0. For example, min 2 and
        // range 5 give 2 to 8.
        int n = random.nextInt(max);

        return n + min;
    }
}
