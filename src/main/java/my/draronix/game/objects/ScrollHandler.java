/*
 * Owns every horizontally scrolling object in a level (two ground strips, three pairs of
 * background layers, three buildings, four mines and an array of gmines), lays them out from one
 * base height, moves them each frame and recycles them when they leave the left edge. update also
 * checks bombs against buildings and the bomber against every obstacle; any bomber hit explodes it
 * and calls stopScrolling. setBombs, setBomber and setWorld must all be called before the first
 * update, which dereferences bombs, bomber and world without null checks. restart rebuilds the
 * layout from the stored base height, and startScrolling restores motion and clears collision
 * flags.
 */
package my.draronix.game.objects;

import com.badlogic.gdx.Gdx;

import my.draronix.game.helper.Assets;
import my.draronix.game.helper.GameWorld;
import my.draronix.game.helper.Util;

public class ScrollHandler {

	/**
	 * Speeds are negative so objects move left; Scrollable adds velocity times delta, so at -100
	 * and a delta of 0.02 an object moves 2 units left per frame. The three background speeds
	 * differ, so layer 1 moves fastest and layer 3 slowest.
	 */
	public static final int SCROLL_SPEED = -100;
	public static final int SCROLL_SPEED1 = -80;
	public static final int SCROLL_SPEED2 = -60;
	public static final int SCROLL_SPEED3 = -40;
	public static final int GMINES_SPEED = -100;
	public static final int BUILDING_SCROLL_SPEED = -100;
	/**
	 * Horizontal spacing between consecutive buildings: building1 spans 500 to 530, so building2
	 * starts at 1130 and ends at 1180, and building3 starts at 1780.
	 */
	public static final int BUILDING_GAP = 600;
    /**
     * Base height kept so restart can rebuild the same layout without being passed it again.
     */
    private float startPosY = 0;

	private Land frontLand, backLand;
    private Building building1, building2, building3;
    private Building mine1, mine2, mine3, mine4;
    private Building[] gmines;
	private Bomb[] bombs;
	private Background frontBg1, backBg1;
    private Background frontBg2, backBg2;
    private Background frontBg3, backBg3;
    private Bomber bomber;
    private GameWorld world;

	public ScrollHandler(float yPos) {
        startPosY = yPos;
		frontLand = new Land(0, yPos - 15, 408, 10, SCROLL_SPEED);
		// backLand starts at frontLand's tail (x 408), so the two 408-wide strips sit edge to
		// edge; update keeps swapping them to form an endless floor.
		backLand = new Land(frontLand.getTailX(), yPos - 15, 408, 10, SCROLL_SPEED);
		building1 = new Building(500, yPos - 70, 30, 70, BUILDING_SCROLL_SPEED);
        building2 = new Building(building1.getTailX() + BUILDING_GAP, yPos - 40, 50, 30, BUILDING_SCROLL_SPEED);
        building3 = new Building(building2.getTailX() + BUILDING_GAP, yPos - 100, 20, 100, BUILDING_SCROLL_SPEED);
        // Each mine sits a random distance from Util.getRandom(50, 200) past a building's tail;
        // mine3 and mine4 both measure from building3.
        mine1 = new Building(building1.getTailX() + Util.getRandom(50, 200), yPos - 160, 40, 40, BUILDING_SCROLL_SPEED);
        mine2 = new Building(building2.getTailX() + Util.getRandom(50, 200), yPos - 120, 40, 40, BUILDING_SCROLL_SPEED);
        mine3 = new Building(building3.getTailX() + Util.getRandom(50, 200), yPos - 150, 40, 40, BUILDING_SCROLL_SPEED);
        mine4 = new Building(building3.getTailX() + Util.getRandom(50, 200), yPos - 170, 40, 40, BUILDING_SCROLL_SPEED);

        // All four gmines start at building3's tail plus 100 (BUILDING_GAP/6), at heights from
        // Util.getRandom(0, 150). Each speed is GMINES_SPEED minus its own random amount, so they
        // drift apart after starting at the same x.
        gmines = new Building[4];
        for (int i = 0; i < gmines.length; i++) {
            gmines[i] = new Building(building3.getTailX() + BUILDING_GAP/6, Util.getRandom(0, 150),
                    40, 40, GMINES_SPEED - Util.getRandom(0, 50));
        }

		frontBg1 = new Background(0, 0, 600, 200, SCROLL_SPEED1);
		backBg1 = new Background(frontBg1.getTailX(), 0, 600, 200, SCROLL_SPEED1);

        frontBg2 = new Background(0, 0, 600, 200, SCROLL_SPEED2);
        backBg2 = new Background(frontBg2.getTailX(), 0, 600, 200, SCROLL_SPEED2);

        frontBg3 = new Background(0, 0, 600, 200, SCROLL_SPEED3);
        backBg3 = new Background(frontBg3.getTailX(), 0, 600, 200, SCROLL_SPEED3);

	}

    /**
     * Replaces every object with a new instance laid out exactly as in the constructor; bombs,
     * bomber and world are kept. References handed out earlier by the getters still point to the
     * old objects, so callers must fetch them again after a restart.
     */
    public void restart() {

        frontLand = new Land(0, startPosY - 15, 408, 10, SCROLL_SPEED);
        backLand = new Land(frontLand.getTailX(), startPosY - 15, 408, 10, SCROLL_SPEED);
        building1 = new Building(500, startPosY - 70, 30, 70, BUILDING_SCROLL_SPEED);
        building2 = new Building(building1.getTailX() + BUILDING_GAP, startPosY - 40, 50, 30, BUILDING_SCROLL_SPEED);
        building3 = new Building(building2.getTailX() + BUILDING_GAP, startPosY - 100, 20, 100, BUILDING_SCROLL_SPEED);
        mine1 = new Building(building1.getTailX() + Util.getRandom(50, 200), startPosY - 160, 40, 40, BUILDING_SCROLL_SPEED);
        mine2 = new Building(building2.getTailX() + Util.getRandom(50, 200), startPosY - 120, 40, 40, BUILDING_SCROLL_SPEED);
        mine3 = new Building(building3.getTailX() + Util.getRandom(50, 200), startPosY - 150, 40, 40, BUILDING_SCROLL_SPEED);
        mine4 = new Building(building3.getTailX() + Util.getRandom(50, 200), startPosY - 170, 40, 40, BUILDING_SCROLL_SPEED);
        gmines = new Building[4];
        for (int i = 0; i < gmines.length; i++) {
            gmines[i] = new Building(building3.getTailX() + BUILDING_GAP/6, Util.getRandom(0, 150),
                    40, 40, GMINES_SPEED - Util.getRandom(0, 50));
        }

        frontBg1 = new Background(0, 0, 600, 200, SCROLL_SPEED1);
        backBg1 = new Background(frontBg1.getTailX(), 0, 600, 200, SCROLL_SPEED1);

        frontBg2 = new Background(0, 0, 600, 200, SCROLL_SPEED2);
        backBg2 = new Background(frontBg2.getTailX(), 0, 600, 200, SCROLL_SPEED2);

        frontBg3 = new Background(0, 0, 600, 200, SCROLL_SPEED3);
        backBg3 = new Background(frontBg3.getTailX(), 0, 600, 200, SCROLL_SPEED3);
	}

    /**
     * The array is stored as given; update reads every element each frame, so it must not be null
     * and must not hold null entries.
     */
    public void setBombs(Bomb[] bombs) {
        this.bombs = bombs;
    }

    public void setBomber(Bomber bomber) {
        this.bomber = bomber;
    }

    /**
     * Order per frame: move everything, test bomb and bomber collisions at the new positions,
     * recycle or hide buildings and mines, then wrap the ground and backgrounds.
     */
    public void update(float delta) {
		frontLand.update(delta);
		backLand.update(delta);

		frontBg1.update(delta);
		backBg1.update(delta);

        frontBg2.update(delta);
        backBg2.update(delta);

        frontBg3.update(delta);
        backBg3.update(delta);

        building1.update(delta);
        building2.update(delta);
        building3.update(delta);

        mine1.update(delta);
        mine2.update(delta);
        mine3.update(delta);
        mine4.update(delta);

        for (int i = 0; i < gmines.length; i++) {
            gmines[i].update(delta);
        }

        // Every bomb is tested against every building. A hit explodes the bomb and marks the
        // building hit so a point can be awarded when it scrolls off; if that building's explosion
        // also reaches the bomber, the bomber explodes and scrolling stops.
        for (int i = 0; i < bombs.length; i++) {
            if (building1.collides(bombs[i])) {
                bombs[i].explode();
                building1.resetRunTime();
                building1.setHit(true);
                Assets.createExplosionAnimation();

                if (building1.collidesExplosionWithBomber(bomber)) {
                    bomber.explode();
                    building1.resetRunTime();
                    Assets.createExplodeAnimation();
                    stopScrolling();
                }
            }
            if (building2.collides(bombs[i])) {
                bombs[i].explode();
                building2.resetRunTime();
                building2.setHit(true);
                Assets.createExplosionAnimation();

                if (building2.collidesExplosionWithBomber(bomber)) {
                    bomber.explode();
                    building1.resetRunTime();
                    Assets.createExplodeAnimation();
                    stopScrolling();
                }
            }

            if (building3.collides(bombs[i])) {
                bombs[i].explode();
                building3.resetRunTime();
                building3.setHit(true);
                Assets.createExplosionAnimation();

                if (building3.collidesExplosionWithBomber(bomber)) {
                    bomber.explode();
                    building1.resetRunTime();
                    Assets.createExplodeAnimation();
                    stopScrolling();
                }
            }
        }

        // Until the world's distance limit is reached, objects that leave the screen are placed
        // ahead again; after that, nothing is recycled and pending objects are hidden.
        if (!world.isDistanceLimit()) {
            if (building1.isScrolledLeft()) {
                // Buildings chain in a cycle (1 after 3, 2 after 1, 3 after 2), each placed
                // BUILDING_GAP plus Util.getRandom(0, 90) beyond the one before it. If building3's
                // tail is at 700 and the random part is 40, building1 moves to 1340.
                building1.reset(building3.getTailX() + BUILDING_GAP + Util.getRandom(0, 90));
                // Every recycled building counts toward the total; it scores only if a bomb hit it
                // during its pass, and the flag is cleared so its next pass starts unhit.
                world.addTotal();

                if (building1.isHit()) {
                    world.addScore(1);
                    building1.setHit(false);
                }
            }

            if (building2.isScrolledLeft()) {
                building2.reset(building1.getTailX() + BUILDING_GAP + Util.getRandom(0, 90));
                world.addTotal();

                if (building2.isHit()) {
                    world.addScore(1);
                    building2.setHit(false);
                }
            }

            if (building3.isScrolledLeft()) {
                building3.reset(building2.getTailX() + BUILDING_GAP + Util.getRandom(0, 90));
                world.addTotal();

                if (building3.isHit()) {
                    world.addScore(1);
                    building3.setHit(false);
                }
            }

            if (mine1.isScrolledLeft()) {
                // The inner random value becomes the lower bound of the outer range, so the gap
                // after the preceding mine varies in both its minimum and its size, up to 300.
                mine1.reset(mine3.getTailX() + Util.getRandom(Util.getRandom(50, 100), 300));
            }

            if (mine2.isScrolledLeft()) {
                mine2.reset(mine1.getTailX() + Util.getRandom(Util.getRandom(50, 100), 300));
            }

            if (mine3.isScrolledLeft()) {
                mine3.reset(mine2.getTailX() + Util.getRandom(Util.getRandom(50, 100), 300));
            }

            if (mine4.isScrolledLeft()) {
                mine4.reset(mine2.getTailX() + Util.getRandom(Util.getRandom(50, 100), 300));
            }

            // A gmine is only flagged once its tail is below 0, so the new x is slightly less than
            // the random 800 to 900 offset; each gmine also gets a new random height.
            for (int i = 0; i < gmines.length; i++) {
                if (gmines[i].isScrolledLeft()) {
                    gmines[i].reset(gmines[i].getTailX() + Util.getRandom(800, 900),
                            Util.getRandom(0, 150));
                }
            }
        } else {
            // Gdx.graphics.getWidth() is the window width in pixels; only objects still waiting
            // beyond the right edge are hidden, while those already on screen keep scrolling off.
            if (mine1.getX() > Gdx.graphics.getWidth()) {
                mine1.hide();
            }
            if (mine2.getX() > Gdx.graphics.getWidth()) {
                mine2.hide();
            }
            if (mine3.getX() > Gdx.graphics.getWidth()) {
                mine3.hide();
            }
            if (mine4.getX() > Gdx.graphics.getWidth()) {
                mine4.hide();
            }
            for (int i = 0; i < gmines.length; i++) {
                if (gmines[i].getX() > Gdx.graphics.getWidth()) {
                    gmines[i].hide();
                }
            }

            if (building1.getX() > Gdx.graphics.getWidth()) {
                building1.hide();
            }
            if (building2.getX() > Gdx.graphics.getWidth()) {
                building2.hide();
            }
            if (building3.getX() > Gdx.graphics.getWidth()) {
                building3.hide();
            }
        }

        // Each bomber check is skipped while the bomber is already exploded, and every hit runs
        // the same sequence: explode the bomber, reset building1's run time, create the explode
        // animation, stop scrolling.
        if (!bomber.isExploded() && building1.collidesWithBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        if (!bomber.isExploded() && building2.collidesWithBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        if (!bomber.isExploded() && building3.collidesWithBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        if (!bomber.isExploded() && mine1.hitBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        if (!bomber.isExploded() && mine2.hitBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        if (!bomber.isExploded() && mine3.hitBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        if (!bomber.isExploded() && mine4.hitBomber(bomber)) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

        for (int i = 0; i < gmines.length; i++) {
            if (!bomber.isExploded() && gmines[i].hitBomber(bomber)) {
                bomber.explode();
                building1.resetRunTime();
                Assets.createExplodeAnimation();
                stopScrolling();
            }
        }

        // Touching either ground strip counts as a crash just like hitting a building or mine.
        if (!bomber.isExploded() && (frontLand.collidesWithBomber(bomber) ||
                backLand.collidesWithBomber(bomber))) {
            bomber.explode();
            building1.resetRunTime();
            Assets.createExplodeAnimation();
            stopScrolling();
        }

		// A strip that has scrolled off moves behind the other one. The else means at most one
		// strip moves per frame, and distance grows by 1 only when frontLand wraps, which is once
		// per 816 units of scrolling.
		if (frontLand.isScrolledLeft()) {
			frontLand.reset(backLand.getTailX());
            world.addDistance(1);
		} else if (backLand.isScrolledLeft()) {
			backLand.reset(frontLand.getTailX());
		}

		// The background pairs wrap the same way as the ground, each at its own speed.
		if (frontBg1.isScrolledLeft()) {
			frontBg1.reset(backBg1.getTailX());
		} else if (backBg1.isScrolledLeft()) {
			backBg1.reset(frontBg1.getTailX());
		}

        if (frontBg2.isScrolledLeft()) {
            frontBg2.reset(backBg2.getTailX());
        } else if (backBg2.isScrolledLeft()) {
            backBg2.reset(frontBg2.getTailX());
        }

        if (frontBg3.isScrolledLeft()) {
            frontBg3.reset(backBg3.getTailX());
        } else if (backBg3.isScrolledLeft()) {
            backBg3.reset(frontBg3.getTailX());
        }
	}

    /**
     * Does nothing while the bomber is invincible, so a hit then does not freeze the world.
     * Otherwise it zeroes the horizontal speed of every object; positions are kept, so
     * startScrolling can resume from there.
     */
    public void stopScrolling() {
        if (!bomber.isInvincible()) {
            building1.stop();
            building2.stop();
            building3.stop();

            mine1.stop();
            mine2.stop();
            mine3.stop();
            mine4.stop();

            for (int i = 0; i < gmines.length; i++) {
                gmines[i].stop();
            }

            frontLand.stop();
            backLand.stop();

            frontBg1.stop();
            frontBg2.stop();
            frontBg3.stop();
            backBg1.stop();
            backBg2.stop();
            backBg3.stop();
        }
    }

    /**
     * Restores every object's initial speed and clears the isScrolledLeft flags, then resets the
     * bomb and bomber collision flags on buildings, mines and ground so new collisions can
     * register.
     */
    public void startScrolling() {
        building1.startScrolling();
        building2.startScrolling();
        building3.startScrolling();

        mine1.startScrolling();
        mine2.startScrolling();
        mine3.startScrolling();
        mine4.startScrolling();

        for (int i = 0; i < gmines.length; i++) {
            gmines[i].startScrolling();
        }

        frontLand.startScrolling();
        backLand.startScrolling();

        frontBg1.startScrolling();
        frontBg2.startScrolling();
        frontBg3.startScrolling();
        backBg1.startScrolling();
        backBg2.startScrolling();
        backBg3.startScrolling();

        building1.setCollidedWithBomb(false);
        building2.setCollidedWithBomb(false);
        building3.setCollidedWithBomb(false);

        mine1.setCollidedWithBomber(false);
        mine2.setCollidedWithBomber(false);
        mine3.setCollidedWithBomber(false);
        mine4.setCollidedWithBomber(false);

        frontLand.setCollidedWithBomber(false);
        backLand.setCollidedWithBomber(false);
    }

	/**
	 * Getters return the live objects, so changes made by callers affect this handler directly.
	 */
	public Land getFrontLand() {
		return frontLand;
	}

	public Land getBackLand() {
		return backLand;
	}

    public Building getBuilding1() {
        return building1;
    }

    public Building getBuilding2() {
        return building2;
    }

    public Building getBuilding3() {
        return building3;
    }

    public Background getFrontBg1() {
        return frontBg1;
    }

    public void setFrontBg1(Background frontBg1) {
        this.frontBg1 = frontBg1;
    }

    public Background getBackBg1() {
        return backBg1;
    }

    public void setBackBg1(Background backBg1) {
        this.backBg1 = backBg1;
    }

    public Background getFrontBg2() {
        return frontBg2;
    }

    public void setFrontBg2(Background frontBg2) {
        this.frontBg2 = frontBg2;
    }

    public Background getBackBg2() {
        return backBg2;
    }

    public void setBackBg2(Background backBg2) {
        this.backBg2 = backBg2;
    }

    public Building getMine1() {
        return mine1;
    }

    public Building getMine2() {
        return mine2;
    }

    public Building getMine3()  {
        return mine3;
    }

    public Building getMine4() {
        return mine4;
    }

    public Background getFrontBg3() {
        return frontBg3;
    }

    public void setFrontBg3(Background frontBg3) {
        this.frontBg3 = frontBg3;
    }

    public Background getBackBg3() {
        return backBg3;
    }

    public void setBackBg3(Background backBg3) {
        this.backBg3 = backBg3;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public Building[] getGmines() {
        return gmines;
    }

    public GameWorld getWorld() {
        return world;
    }

    /**
     * Must be set before the first update, which calls world for distance, total and score.
     */
    public void setWorld(GameWorld world) {
        this.world = world;
    }
}
