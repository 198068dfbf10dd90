/*
 * Draws one frame of the game from the state held by GameWorld. The constructor takes the camera,
 * sprite batch and shape renderer from the game and points both at the camera's combined matrix.
 * It then caches references to the world's objects and to the shared Assets texture regions, so
 * render only reads their current positions. Each render clears the screen, opens the batch, draws
 * the mountain layers, the play objects while the world is running, then land, a dirt strip and
 * text, and closes the batch. The only outside state it changes is marking the bomber dead once
 * its explosion animation reaches a set frame.
 */
package my.draronix.game.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import my.draronix.game.objects.Background;
import my.draronix.game.objects.Bomb;
import my.draronix.game.objects.Bomber;
import my.draronix.game.objects.BomberTail;
import my.draronix.game.objects.BombsPowerUp;
import my.draronix.game.objects.Building;
import my.draronix.game.objects.Explosion;
import my.draronix.game.objects.Land;
import my.draronix.game.objects.ScrollHandler;
import my.draronix.game.objects.TorpedoEnemy;

public class GameRenderer {
		
	/**
	 * tail is the first element of the bomber's tails array and is the only tail ever drawn.
	 */
	Bomber bomber;
	BomberTail tail;
	
	private Land frontLand;
    private Land backLand;
    
    private Building building1;
    private Building building2;
    private Building building3;
    
    private Building mine1;
    private Building mine2;
    private Building mine3;
    private Building mine4;
    /**
     * The array elements are drawn in a loop with the same animation frame as the four named
     * mines.
     */
    private Building gmines[];
	
	private ScrollHandler scroller;
	
	private Background frontBg1;
    private Background backBg1;
    private Background frontBg2;
    private Background backBg2;
    private Background frontBg3;
    private Background backBg3;
    
    BombsPowerUp bombsUp;
    
    TorpedoEnemy torpedoEnemy;
    TorpedoEnemy torpedoEnemy2;
    
    Bomb bombs[];
    BomberTail tails[];
	
	/**
	 * Rebuilt on every running frame, so the value from a previous frame is never shown stale.
	 */
	private String score = "";
	
	/**
	 * Both are recomputed from the world on every running frame; missed is not counted here.
	 */
	int hit = 0;
    int missed = 0;
		
	//UI
	private TextureRegion textStart;
	
	private TextureRegion land;
	private TextureRegion bomberMid, bomberDown, bomberUp;
	private TextureRegion buildingTx;
	private TextureRegion bombDown;
	private TextureRegion bombsUptx;
	private TextureRegion torpedoEnemytx;
	private TextureRegion tailtx;
	
	private TextureRegion background1, background2;
	
	private TextureRegion mountain1, mountain2, mountain3;
	
	private TextureRegion bg;
	
	private GameWorld world;

	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;

	private int midPointY;
	
	private int gameHeight;
	
	private SpriteBatch spriteBatch;
	
	/**
	 * Used only for its width and height when sizing the building explosions; its position is
	 * never read.
	 */
	private Explosion explosion;
	
	/**
	 * The world's game must already own a camera, sprite batch and shape renderer. initGameObjects
	 * runs first so the cached objects exist, and initAssets copies the Assets fields as they
	 * stand now, so later reassignment of those static fields is not seen by this renderer.
	 */
	public GameRenderer(GameWorld world, int gameHeight) {
		this.world = world;		
		this.gameHeight = gameHeight;
		midPointY = gameHeight / 2;
		
		cam = world.getGame().getCam();	
		spriteBatch = world.getGame().getSpriteBatch();
		// The projection is set once here, so camera changes after construction are not applied to
		// these renderers unless it is set again.
		spriteBatch.setProjectionMatrix(cam.combined);
		
		shapeRenderer = world.getGame().getShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		
		initGameObjects();
		initAssets();
	}
	
	/**
	 * These are the same objects the world updates, so each frame draws their live positions.
	 * tails[0] requires the bomber to have at least one tail; GameWorld creates exactly one.
	 */
	private void initGameObjects() {				
		bomber = world.getBomber();		
		scroller = world.getScroller();		
		bombs = world.getBomber().getBombs(); 
		
		tails = world.getBomber().getTails(); 
		tail = tails[0];
		
		bombsUp = world.getBombsUp();
		
		torpedoEnemy = world.getTorpedoEnemy();
		torpedoEnemy2 = world.getTorpedoEnemy2();
		
		frontLand = scroller.getFrontLand();
        backLand = scroller.getBackLand();
        
        building1 = scroller.getBuilding1();
        building2 = scroller.getBuilding2();
        building3 = scroller.getBuilding3();
        
        mine1 = scroller.getMine1();
        mine2 = scroller.getMine2();
        mine3 = scroller.getMine3();
        mine4 = scroller.getMine4();
        
        gmines = scroller.getGmines();
        
        frontBg1 = scroller.getFrontBg1();
        backBg1 = scroller.getBackBg1();
        frontBg2 = scroller.getFrontBg2();
        backBg2 = scroller.getBackBg2();
        frontBg3 = scroller.getFrontBg3();
        backBg3 = scroller.getBackBg3();
        
        explosion = new Explosion(100, 100);
	}

	private void initAssets() {
		textStart = Assets.textStart;
		
		land = Assets.land;
		
		bomberMid = Assets.bomber1;
		bomberDown = Assets.bomber2;
		bomberUp = Assets.bomber3;
		
		buildingTx = Assets.building;
		
		bombDown = Assets.bomb;
		
		bombsUptx = Assets.bombsUp;
		
		tailtx = Assets.tail;
		
		torpedoEnemytx = Assets.torpedoEnemy;
		
		background1 = Assets.background1;
		background2 = Assets.background2;
		
		mountain1 = Assets.mountain1;
		mountain2 = Assets.mountain2;
		mountain3 = Assets.mountain3;
	}
	
	/**
	 * All three buildings share one texture and are drawn at their own size.
	 */
	private void drawBuildings() {		
		spriteBatch.draw(buildingTx, building1.getX(), building1.getY(), building1.getWidth(), building1.getHeight());
		spriteBatch.draw(buildingTx, building2.getX(), building2.getY(), building2.getWidth(), building2.getHeight());
		spriteBatch.draw(buildingTx, building3.getX(), building3.getY(), building3.getWidth(), building3.getHeight());
	}
	
	private void drawLand() {		
		spriteBatch.draw(land, frontLand.getX(), frontLand.getY(), frontLand.getWidth(), frontLand.getHeight());
		spriteBatch.draw(land, backLand.getX(), backLand.getY(), backLand.getWidth(), backLand.getHeight());		
	}
	
	/**
	 * Layer 3 is drawn first and layer 1 last, so nearer mountains cover farther ones; each layer
	 * has a front and a back piece.
	 */
	private void drawBackground() {
		spriteBatch.draw(mountain3, frontBg3.getX(), frontBg3.getY(), frontBg3.getWidth(), frontBg3.getHeight());
		spriteBatch.draw(mountain3, backBg3.getX(), backBg3.getY(), backBg3.getWidth(), backBg3.getHeight());
		
		spriteBatch.draw(mountain2, frontBg2.getX(), frontBg2.getY(), frontBg2.getWidth(), frontBg2.getHeight());
		spriteBatch.draw(mountain2, backBg2.getX(), backBg2.getY(), backBg2.getWidth(), backBg2.getHeight());
		
		spriteBatch.draw(mountain1, frontBg1.getX(), frontBg1.getY(), frontBg1.getWidth(), frontBg1.getHeight());
		spriteBatch.draw(mountain1, backBg1.getX(), backBg1.getY(), backBg1.getWidth(), backBg1.getHeight());	
	}
	
	private void drawBombsUp() {
		spriteBatch.draw(bombsUptx, bombsUp.getX(), bombsUp.getY(), bombsUp.getWidth(), bombsUp.getHeight());
	}
	
	/**
	 * Each torpedo enemy is two sprites: a missile frame and a second frame drawn 26 units to its
	 * right, both rotated about the enemy's centre by its rotation. runTime picks the frame, so
	 * all enemies animate in step.
	 */
	private void drawTorpedoEnemy(float runTime) {
		TextureRegion r = Assets.missileAnimation.getKeyFrame(runTime);
		
		spriteBatch.draw(
				r,		
                torpedoEnemy.getX(), 
                torpedoEnemy.getY(),
                torpedoEnemy.getWidth()/2,
                torpedoEnemy.getHeight()/2,
                torpedoEnemy.getWidth(),
                torpedoEnemy.getHeight(),
                1, 
                1,  
                torpedoEnemy.getRotation());
		
		r = Assets.mtsAnimation.getKeyFrame(runTime);
		spriteBatch.draw(
				r,		
				26 + torpedoEnemy.getX(), 
                torpedoEnemy.getY(),
                torpedoEnemy.getWidth()/2,
                torpedoEnemy.getHeight()/2,
                torpedoEnemy.getWidth(),
                torpedoEnemy.getHeight(),
                1, 
                1,  
                torpedoEnemy.getRotation());
		
		
		r = Assets.missileAnimation.getKeyFrame(runTime);
		spriteBatch.draw(
				r,		
                torpedoEnemy2.getX(), 
                torpedoEnemy2.getY(),
                torpedoEnemy2.getWidth()/2,
                torpedoEnemy2.getHeight()/2,
                torpedoEnemy2.getWidth(),
                torpedoEnemy2.getHeight(),
                1, 
                1,  
                torpedoEnemy2.getRotation());
		
		r = Assets.mtsAnimation.getKeyFrame(runTime);
		spriteBatch.draw(
				r,		
				26 + torpedoEnemy2.getX(), 
                torpedoEnemy2.getY(),
                torpedoEnemy2.getWidth()/2,
                torpedoEnemy2.getHeight()/2,
                torpedoEnemy2.getWidth(),
                torpedoEnemy2.getHeight(),
                1, 
                1,  
                torpedoEnemy2.getRotation());
	}
	
	/**
	 * Only the first tail is drawn.
	 */
	private void drawTails() {
		spriteBatch.draw(tailtx, tail.getX(), tail.getY(), tail.getWidth(), tail.getHeight());
	}
	
	/**
	 * The batch must stay open between begin and end for every draw call. Draw order sets the
	 * layering: mountains, play objects, land, dirt strip, then text on top, and runTime selects
	 * animation frames.
	 */
	public void render(float runTime, float delta) {

		// Clears to opaque black so nothing from the last frame remains.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		
		spriteBatch.begin();
		spriteBatch.enableBlending();		
		
		drawBackground();

		// Play objects go before the land so the land covers anything that sinks below it.
		if(world.isRunning()) {			
			renderPlay(runTime);			
		}
		
        drawLand();
        
        // redraw ground again to cover rolling land
		// The strip is a fixed 480 wide and does not follow the viewport width.
		spriteBatch.draw(Assets.dirtRegion, 0, (frontLand.getY() - 45), 480, 200);
		
		if(world.isRunning()) {
			
			//draw score
			hit = world.getScore();
            // Missed is derived rather than stored; for example, a total of 7 with 5 hits shows
            // missed 2.
            missed = world.getTotal() - hit;    
               
            // For example 3 lives, 5 hits and a total of 7 give "life: 3   hit: 5   missed: 2".
            score = "life: " + bomber.getLifes() + 
            		"   hit: " + world.getScore() + 
            		"   missed: " + missed;
            printAtBottom(score);
			
			// The checks are ordered: a dead bomber with lives left always shows Continue, even
			// past the second distance limit; Thank You shows past that limit otherwise; game over
			// needs zero lives and the limit not reached.
			if (bomber.isDead() && bomber.getLifes() > 0) {
				print("Continue...", 50);
            } else if (world.isDistanceLimit2()) {                
                print("Thank You!", 50);
                print("Play Again?", 80);
            } else if (bomber.isDead() && bomber.getLifes() == 0){
				print("G A M E    O V E R", 50);
			}
			
		} else if(world.isReady()){
			// The ready screen shows the title text only; no play objects are drawn outside the
			// running state.
			print("PLAY", 50);
			print("THE BOMB LIVES ONLY", 100);
			print("AS IT IS FALLING", 120);
			printAtBottom("X-BOMBER");
		}
		
		
		spriteBatch.end();		
	}
	
	/**
	 * Later draws cover earlier ones: buildings, power-up, torpedoes, mines, bomber, bombs, tail,
	 * then explosions on top.
	 */
	private void renderPlay(float runTime) {
		//draw building
		drawBuildings();
		
		//draw bombsUp
		drawBombsUp();
		
		//draw TorpedoEnemy
		drawTorpedoEnemy(runTime);
		
		//draw Mines
		TextureRegion r = Assets.mineAnimation.getKeyFrame(runTime);
		
		// One mine frame r serves every mine, so all mines animate in step; each is drawn
		// unrotated about its centre.
		spriteBatch.draw(
				r,		
                mine1.getX(), 
                mine1.getY(),
                mine1.getWidth()/2,
                mine1.getHeight()/2,
                mine1.getWidth(),
                mine1.getHeight(),
                1, 
                1,  
                0);
		spriteBatch.draw(
				r,		
				mine2.getX(), 
                mine2.getY(),
                mine2.getWidth()/2,
                mine2.getHeight()/2,
                mine2.getWidth(),
                mine2.getHeight(),
                1,
                1,  
                0);
		spriteBatch.draw(
				r,		
				mine3.getX(), 
                mine3.getY(),
                mine3.getWidth()/2,
                mine3.getHeight()/2,
                mine3.getWidth(),
                mine3.getHeight(),
                1, 
                1,  
                0);
		spriteBatch.draw(
				r,		
				mine4.getX(), 
                mine4.getY(),
                mine4.getWidth()/2,
                mine4.getHeight()/2,
                mine4.getWidth(),
                mine4.getHeight(),
                1,
                1,  
                0);
		
		// Same drawing as the named mines, for every element of the scroller's mine array.
		for (int i = 0; i < gmines.length; i++) {
			spriteBatch.draw(
					r,		
					gmines[i].getX(), 
	                gmines[i].getY(),
	                gmines[i].getWidth()/2,
	                gmines[i].getHeight()/2,
	                gmines[i].getWidth(),
	                gmines[i].getHeight(),
	                1,
	                1,  
	                0);
		}
		
		//draw bomber		
		if (!bomber.isInvincible()) {
			// Both branches use the same geometry; only the animation differs while the bomber is
			// invincible.
			r = Assets.bomberAnimation.getKeyFrame(runTime);
			spriteBatch.draw(
					r,		
	                bomber.getX(), 
	                bomber.getY(),
	                bomber.getWidth()/2,
	                bomber.getHeight()/2,
	                bomber.getWidth(),
	                bomber.getHeight(),
	                1, 
	                1,  
	                bomber.getRotation());
		} else {
			r = Assets.bomberInvincibleAnimation.getKeyFrame(runTime);
			spriteBatch.draw(
					r,		
	                bomber.getX(), 
	                bomber.getY(),
	                bomber.getWidth()/2,
	                bomber.getHeight()/2,
	                bomber.getWidth(),
	                bomber.getHeight(),
	                1, 
	                1,  
	                bomber.getRotation());
		}
		
		//draw Bomb(s)
		for(int i = bombs.length-1; i >= 0; i--) {
			// Iterating from the last bomb down means bomb 0 is drawn last and appears on top.
			spriteBatch.draw(
					bombDown, 
					bombs[i].getX(), 
					bombs[i].getY(), 
					bomber.getWidth()/5, 
					bomber.getHeight()/5, 
					bombs[i].getWidth(), 
					bombs[i].getHeight(), 
					1, 
					1, 
					bombs[i].getRotation());
		}
		
		//draw bomber tail
		if(!bomber.isDead()) {        	
			// The tail disappears once the bomber is dead.
			drawTails();            		
		}
		
		if(bomber.isDead()) {
		}
		
		if(building1.isCollidedWithBomb()) {
			// Each building's explosion runs on that building's own run time, and is drawn 40
			// units left of the building at a height fixed relative to the front land rather than
			// to the building.
			TextureRegion r1 = Assets.explosionAnimation.getKeyFrame(building1.getRunTime());
			spriteBatch.draw(r1, building1.getX()-40, (frontLand.getY() - 95), explosion.getWidth(), explosion.getHeight(), explosion.getWidth(), explosion.getHeight(), 1, 1, 0);
		}
		
		if(building2.isCollidedWithBomb()) {
			TextureRegion r1 = Assets.explosionAnimation.getKeyFrame(building2.getRunTime());
			spriteBatch.draw(r1, building2.getX()-40, (frontLand.getY() - 95), explosion.getWidth(), explosion.getHeight(), explosion.getWidth(), explosion.getHeight(), 1, 1, 0);
		}
		
		if(building3.isCollidedWithBomb()) {
			TextureRegion r1 = Assets.explosionAnimation.getKeyFrame(building3.getRunTime());
			spriteBatch.draw(r1, building3.getX()-40, frontLand.getY() - 95, explosion.getWidth(), explosion.getHeight(), explosion.getWidth(), explosion.getHeight(), 1, 1, 0);
		}
		
		if(bomber.isExploded() && !bomber.isDead()) {
			// The frame comes from the world's animation timer, which the world resets on a
			// torpedo hit, so it starts at the first frame. The sprite is 20 larger in each
			// direction: a 30 by 10 bomber gets a 50 by 30 explosion at x minus 10, y minus 10.
			TextureRegion r1 = Assets.explodeAnimation.getKeyFrame(world.getAnimationTimer().getRunTime());
			spriteBatch.draw(
					r1, 
					bomber.getX()-10,
					bomber.getY()-10, 
					bomber.getWidth()+20, 
					bomber.getHeight()+20, 
					bomber.getWidth() + 20, 
					bomber.getHeight() + 20, 
					1, 
					1, 
					0);
			
			
			// Reaching frame index 19 marks the bomber dead, which ends this branch and hides the
			// tail. Because this is set during drawing, death only occurs while render runs in the
			// running state.
			if(Assets.explodeAnimation.getKeyFrameIndex(world.getAnimationTimer().getRunTime()) == 19) {				
				bomber.setDead(true);
			}			
		}
	}
	
	/**
	 * The top and bottom helpers fix y at 10 or 250; the Left variants also pin x at 2.
	 */
	private void printAtTop(String text) {
		print(text, 10);
	}
	
	private void printAtTopLeft(String text) {
		print(text, 2, 10);
	}
	
	private void printAtBottom(String text) {
		print(text, 250);
	}
	
	private void printAtBottomLeft(String text) {
		print(text, 2, 250);
	}
	
	/**
	 * Centres text roughly on x 204 at 5 units per character: "PLAY" has 4 characters, so the
	 * shadow goes at x 184 and the font at x 185, one unit lower.
	 */
	private void print(String text, float y) {				
		Assets.shadow.draw(spriteBatch, text, (204 - text.length() * 5), y);
		Assets.font.draw(spriteBatch, text, (204 - (text.length() * 5 - 1)), y - 1);
	}
	
	/**
	 * Left-aligned variant: the font is drawn one unit left of and one below the shadow.
	 */
	private void print(String text, float x, float y) {
		Assets.shadow.draw(spriteBatch, text, x, y);
		Assets.font.draw(spriteBatch, text, x - 1, y - 1);
	}
}
