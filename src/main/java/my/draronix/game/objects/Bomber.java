/*
 * Models the player's aircraft. update() moves it by velocity and acceleration each frame, caps
 * the y speed at 200, keeps y at 10 or more, ends the spawn invincibility after 2 seconds, and
 * lets handleRotation tilt it up to 30 degrees either way as it climbs or dives, then ease back to
 * level. Input steers through goUp, goDown and goNormal. The fromUp and fromDown latches make an
 * opposite command while still tilted level the aircraft out first. The bombs and tails arrays
 * come from setters and must be set before releaseBomb, setRelease(false) or reset. explode()
 * costs a life and starts a crash arc unless the bomber is invincible.
 */
package my.draronix.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import my.draronix.game.helper.Assets;

public class Bomber extends Actor
{

    /**
     * reset() calls reset on every entry, so this array must be set before the first reset.
     */
    private BomberTail[] tails;

    /**
     * Only the first numberOfBombs entries are used, so the array needs at least that many.
     */
    private Bomb[] bombs;

    private static final int TOTAL_LIFES = 3;

    /**
     * Gates both the tilt logic and the setting of the fromUp and fromDown latches in goUp and
     * goDown.
     */
    private boolean handleRotation = true;

    private int numberOfBombs = 1;

    /**
     * The bomber release state.
     * true = bomb releasing
     * false = not releasing bomb
     */
    private boolean release;

    /** Movement. */
    private boolean fwd;
    private boolean up;
    private boolean down;

    /** Movement. */
    private boolean fromUp;
    private boolean fromDown;

    /** Movement. */
    private boolean levelUp;
    private boolean levelDown;

    private boolean exploded;

    private boolean dead;

    private boolean collidedWithBuilding;

    /**
     * Starts at 3 and never goes below 0; reset() leaves it alone, and resetLifes restores it.
     */
    private int lifes = TOTAL_LIFES;

    private int width;

    private int height;

    private Vector2 position;

    private Vector2 velocity;

    private Vector2 acceleration;

    /**
     * Time since the bomber became alive, used for invincibility.
     */
    private float runTime;

    /**
     * Rotation in degrees.
     */
    private float rotation;

    /**
     * Just alive.
     * true: after creation or reset, until the next update.
     * false: after the first update.
     */
    private boolean justAlive;

    /**
     * For beginning only.
     * Not killable.
     */
    private boolean invincible;

    /*
     * Initial position.
     */
    private float initX;
    private float initY;

    private boolean grounded;

    private Rectangle boundingRectangle;

    public Bomber(float x, float y, int width, int height)
    {
        this.width = width;
        this.height = height;

        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        acceleration = new Vector2(0, 0);

        // Makes the next update zero runTime, so invincibility is timed from the first frame after
        // spawn, not from construction.
        justAlive = true;
        invincible = true;

        initX = x;
        initY = y;

        boundingRectangle = new Rectangle();
    }

    public void update(float delta)
    {
        if (justAlive)
        {
            runTime = 0;
            justAlive = false;
        }

        runTime += delta;
        // Invincibility ends once more than 2 seconds of delta have built up, about 120 frames at
        // 60 fps.
        if (runTime > 2.0f)
        {
            invincible = false;
        }

        // cpy() keeps acceleration unscaled, because scl changes its vector in place.
        velocity.add(acceleration.cpy().scl(delta));

        if (velocity.y > 200)
        {
            velocity.y = 200;
        }

        position.add(velocity.cpy().scl(delta));

        // A floor at y 10; zeroing the speed stops it from pushing past on the next frame.
        if (position.y < 10)
        {
            position.y = 10;
            velocity.y = 0;
        }

        // Runs after the floor clamp, so at the floor the zero speed takes the levelling branch.
        handleRotation(delta);

        boundingRectangle.set(position.x, position.y, width, height);
    }

    private void handleRotation(float delta)
    {
        if (handleRotation)
        {
            /*
             * Movement handling.
             */
            if (velocity.y < 0)
            {
                // Negative y speed is treated as climbing; at 50 degrees per second the tilt
                // reaches -30 after 0.6 seconds.
                rotation -= 50 * delta;
                if (rotation < -30)
                {
                    rotation = -30;
                }

                up = true;
                fwd = false;
                down = false;
            }

            if (velocity.y > 0)
            {
                rotation += 50 * delta;
                if (rotation > 30)
                {
                    rotation = 30;
                }

                down = true;
                fwd = false;
                up = false;
            }

            if (velocity.y == 0)
            {
                /*
                 * Normalizing.
                 * This is where fromUp and fromDown are used.
                 */
                if (fromUp && rotation < 0)
                {
                    rotation += 100 * delta;
                    if (rotation > 0)
                    {
                        fromUp = false;
                    }
                }
                else if (fromDown && rotation > 0)
                {
                    rotation -= 100 * delta;
                    if (rotation < 0)
                    {
                        fromDown = false;
                    }
                }
                else if (fromUp)
                {
                    rotation += 100 * delta;
                    if (rotation > 0)
                    {
                        fromUp = false;
                    }
                }
                else if (fromDown)
                {
                    rotation -= 100 * delta;
                    if (rotation < 0)
                    {
                        fromDown = false;
                    }
                }

                fwd = true;
                up = false;
                down = false;
            }
        }
    }

    public void goUp()
    {
        velocity.y = -50;

        /*
         * Not necessary to turn upward if it's 
         * just turning from downward.
         */
        if (handleRotation)
        {
            fromUp = true;

            /*
             * If it's turning from downward,
             * don't turn upward.
             */
            if (fromDown)
            {
                velocity.y = 0;
            }
        }
    }

    public void goDown()
    {
        velocity.y = 50;

        if (handleRotation)
        {
            fromDown = true;

            if (fromUp)
            {
                velocity.y = 0;
            }
        }
    }

    /**
     * Crash arc: the dive speed and a forward push that keeps growing by 100 per second; the y
     * acceleration is left unchanged.
     */
    public void falling()
    {
        velocity.y = 100;

        velocity.x = 80;
        acceleration.x = 100;

        rotation = 0;
    }

    public void goForward()
    {
        velocity.x = 20;
    }

    public void goBackward()
    {
        velocity.x = -20;
    }

    public void goNormal()
    {
        // Vertical only; horizontal motion is kept.
        velocity.y = 0;
    }

    public void stop()
    {
        velocity.x = 0;
        velocity.y = 0;

        acceleration.x = 0;
        acceleration.y = 0;

        rotation = 0;
    }

    public void reset()
    {
        // Restores spawn state and restarts invincibility, but leaves lifes, release,
        // collidedWithBuilding and grounded as they were.
        position.x = initX;
        position.y = initY;

        velocity.x = 0;
        velocity.y = 0;

        acceleration.x = 0;
        acceleration.y = 0;

        rotation = 0;

        exploded = false;
        dead = false;
        justAlive = true;
        invincible = true;

        fromDown = false;
        fromUp = false;

        fwd = false;
        up = false;
        down = false;

        for (int i = 0; i < tails.length; i++)
        {
            tails[i].reset();
        }
    }

    public float getX()
    {
        return position.x;
    }

    public float getY()
    {
        return position.y;
    }

    public void setX(float x)
    {
        position.x = x;
    }

    public void setY(float y)
    {
        position.y = y;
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

    public boolean isRelease()
    {
        return release;
    }

    public void setRelease(boolean release)
    {
        this.release = release;
        // Turning the release off hides the first numberOfBombs bombs; turning it on moves no
        // bomb.
        if (!release)
        {
            for (int i = 0; i < numberOfBombs; i++)
            {
                bombs[i].hide();
            }
        }
    }

    /**
     * Sets release first, then snaps each active bomb back to the bomber and marks it reloaded;
     * only bombs[0] is flagged falling.
     */
    public void releaseBomb()
    {
        setRelease(true);
        Assets.playSoundBombFalling();
        for (int i = 0; i < numberOfBombs; i++)
        {
            bombs[i].setReloaded(true);
            bombs[i].reset();
        }
        bombs[0].setFalling(true);
    }

    public Bomb[] getBombs()
    {
        return bombs;
    }

    public void setBombs(Bomb[] bombs)
    {
        this.bombs = bombs;
    }

    public int getNumberOfBombs()
    {
        return numberOfBombs;
    }

    public void setNumberOfBombs(int numberOfBombs)
    {
        this.numberOfBombs = numberOfBombs;
    }

    public BomberTail[] getTails()
    {
        return tails;
    }

    public void setTails(BomberTail[] tails)
    {
        this.tails = tails;
    }

    public boolean isFwd()
    {
        return fwd;
    }

    public void setFwd(boolean fwd)
    {
        this.fwd = fwd;
    }

    public boolean isUp()
    {
        return up;
    }

    public void setUp(boolean up)
    {
        this.up = up;
    }

    public boolean isDown()
    {
        return down;
    }

    public void setDown(boolean down)
    {
        this.down = down;
    }

    /**
     * True only on the first overlap; the flag then stays set, so later calls return false even
     * while still overlapping.
     */
    public boolean collideWithBuilding(Building building)
    {
        boolean result = true;

        if (!collidedWithBuilding && Intersector.overlaps(
                building.getBoundingRectangle(), boundingRectangle))
        {
            collidedWithBuilding = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    public boolean isCollidedWithBuilding()
    {
        return collidedWithBuilding;
    }

    public Rectangle getBoundingRectangle()
    {
        return boundingRectangle;
    }

    public boolean isExploded()
    {
        return exploded;
    }

    public void setExploded(boolean exploded)
    {
        this.exploded = exploded;
    }

    public void explode()
    {
        // While invincible this does nothing: no sound, no crash arc, no lost life, and exploded
        // stays false.
        if (!invincible)
        {
            Assets.playSoundShipExplode();

            setExploded(true);

            falling();

            decreaseLifes();
        }
    }

    public boolean isDead()
    {
        return dead;
    }

    public void setDead(boolean dead)
    {
        this.dead = dead;
    }

    public Vector2 getPosition()
    {
        return position;
    }

    public void setPosition(Vector2 position)
    {
        this.position = position;
    }

    public Vector2 getVelocity()
    {
        return velocity;
    }

    public void setVelocity(Vector2 velocity)
    {
        this.velocity = velocity;
    }

    public Vector2 getAcceleration()
    {
        return acceleration;
    }

    public void setAcceleration(Vector2 acceleration)
    {
        this.acceleration = acceleration;
    }

    public void setRotation(float rotation)
    {
        this.rotation = rotation;
    }

    public boolean isJustAlive()
    {
        return justAlive;
    }

    public void setJustAlive(boolean justAlive)
    {
        this.justAlive = justAlive;
    }

    public boolean isInvincible()
    {
        return invincible;
    }

    public void setInvincible(boolean invincible)
    {
        this.invincible = invincible;
    }

    public int getLifes()
    {
        return lifes;
    }

    public void setLifes(int lifes)
    {
        this.lifes = lifes;
    }

    public void decreaseLifes()
    {
        // Floors at zero; 1 becomes 0, and further calls leave it at 0.
        if (lifes > 0)
        {
            lifes--;
        }
    }

    public void resetLifes()
    {
        lifes = TOTAL_LIFES;
    }

    public boolean isGrounded()
    {
        return grounded;
    }

    public void setGrounded(boolean grounded)
    {
        this.grounded = grounded;
    }
}
