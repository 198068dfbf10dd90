package my.draronix.game.objects;

/**
 * Accumulates the deltas passed to update. Nothing here wraps or caps it, so it grows until reset
 * or set.
 */
public class AnimationTimer
{

    private float runTime;

    public AnimationTimer()
    {

    }

    /**
     * Keep accumulating the run time.
     * @param delta
     */
    public void update(float delta)
    {
        runTime += delta;
    }

    public float getRunTime()
    {
        return runTime;
    }

    public void setRunTime(float runTime)
    {
        this.runTime = runTime;
    }

    /**
     * Reset run time necessary for animation.
     */
    public void resetRunTime()
    {
        this.runTime = 0;
    }

}
