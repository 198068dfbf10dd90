/*
 * Base type for objects that move sideways at constant speed. update moves position by velocity
 * times delta and flags the object once its right edge passes x = 0; reset places it again and
 * clears the flag. The initial speed is kept so startScrolling can restore the motion that stop
 * zeroes.
 */
package my.draronix.game.objects;

import com.badlogic.gdx.math.Vector2;

public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;

	protected boolean isScrolledLeft;
    protected boolean isHit;
    protected boolean isCreated;
    protected float runTime;
    protected int width;
    protected int height;

    protected float initX;
    protected float initY;
    protected float initSpeed;
    
	/**
	 * The vertical velocity always starts at 0; initX, initY and initSpeed record the constructor
	 * values.
	 */
	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
		isScrolledLeft = false;

        initX = x;
        initY = y;
        initSpeed = scrollSpeed;
	}

    public void startScrolling() {
        isScrolledLeft = false;
        velocity.x = initSpeed;
        velocity.y = 0;
    }

	public void update(float delta) {
        runTime += delta;
        // The copy keeps velocity itself unscaled; at -100 and a delta of 0.02 the object moves 2
        // units left.
        position.add(velocity.cpy().scl(delta));
		// The flag is set only after the whole width is past 0, for example at x -41 for a width
		// of 40.
		if (position.x + width < 0) {
			isScrolledLeft = true;
            isCreated = false;
		}
	}

	/**
	 * isCreated marks an object as placed again until its next exit on the left.
	 */
	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
        isCreated = true;
	}

    public void reset(float newX, float newY) {
        position.x = newX;
        position.y = newY;
        isScrolledLeft = false;
        isCreated = true;
    }

    public void hide() {
        position.x = -100;
        position.y = -100;
    }
	
	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public float getTailX() {
		return position.x + width;
	}

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void resetRunTime() {
        runTime = 0;
    }

    public float getRunTime() {
       return runTime;
    }

    /**
     * Only the horizontal speed is zeroed; the position is unchanged.
     */
    public void stop() {
        velocity.x = 0;
    }

    public boolean isHit() {
        return isHit;
    }

    public void setHit(boolean isHit) {
        this.isHit = isHit;
    }
}
