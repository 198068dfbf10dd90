/*
 * Holds the game's objects and state and advances them each frame. The constructor builds the
 * bomber, scroller, ten bombs, one tail, a bomb power-up and two torpedo enemies, and shares the
 * bombs with both bomber and scroller. update does work only in the running state: it advances
 * timers and objects, chains falling bombs, handles pickups and torpedo hits, and recycles objects
 * that leave the left edge until a distance limit is passed. Once a wrecked bomber reaches the
 * land, it stops the bomber and the scrolling. Score, total and distance change only through
 * addScore, addTotal and addDistance.
 */
package my.draronix.game.helper;

import my.draronix.game.BomberGame;
import my.draronix.game.objects.AnimationTimer;
import my.draronix.game.objects.Bomb;
import my.draronix.game.objects.Bomber;
import my.draronix.game.objects.BomberTail;
import my.draronix.game.objects.BombsPowerUp;
import my.draronix.game.objects.ScrollHandler;
import my.draronix.game.objects.TorpedoEnemy;
import my.draronix.game.screen.TitleScreen;

public class GameWorld {

	public enum GameState {		
		MENU, READY, RUNNING, GAMEOVER, HIGHSCORE, TRY_AGAIN
	}	
	
	private BomberGame game;
	
	public GameState currentState;
	
	private float gameHeight;
	
	private int score;
	private int distance;
	
	private float midY = 0;
	
	private Bomber bomber;
	private ScrollHandler scroller;
	private Bomb[] bombs;
	private BomberTail[] tails;
	private BombsPowerUp bombsUp;
	private TorpedoEnemy torpedoEnemy;
	private TorpedoEnemy torpedoEnemy2;
	
	private int total = 0;
	
	private AnimationTimer animationTimer;
	
	/**
	 * Checks are strictly greater: past 20 the torpedoes are hidden, and past 22 the renderer
	 * shows the closing text.
	 */
	private int distanceLimit = 20;
    private int distanceLimit2 = distanceLimit + 2;
	
	public GameWorld(BomberGame game, float gameHeight) {
		this.game = game;
		currentState = GameState.READY;
		this.gameHeight = gameHeight;
		midY = gameHeight / 2;
		
		// The bomber starts 80 above the middle, and the scroller's land sits 66 below it.
		bomber = new Bomber(100, midY - 80, 30, 10);
		scroller = new ScrollHandler(midY + 66);
		scroller.setWorld(this);
		scroller.setBomber(bomber);
		
		//create bombs array
		bombs = new Bomb[10];
        // Unused bombs are parked at (-100, -100), outside the visible area.
        for (int i = 0; i < bombs.length; i++) {
        	bombs[i] = new Bomb(bomber, -100, -100, 10, 5);
        }
        
        bomber.setBombs(bombs);
        
        //pass bombs to scroller
        scroller.setBombs(bombs);
        
      //create tail array
		tails = new BomberTail[1];
        for (int i = 0; i < tails.length; i++) {
        	tails[i] = new BomberTail(bomber, bomber.getX(), bomber.getY(), 5, 5);
        }
        bomber.setTails(tails);
        
      //create bombsUp powerup
		bombsUp = new BombsPowerUp(800, 20, 15, 8);
		
		//create TorpedoEnemy
		torpedoEnemy = new TorpedoEnemy(500, 50, 25, 10, 200);
		// The second enemy starts far to the right at a random height from Util.getRandom(10,
		// 100).
		torpedoEnemy2 = new TorpedoEnemy(5000, 
				Util.getRandom(10, 100), 
				25, 
				10, 
				300);
		
		animationTimer = new AnimationTimer();
		
		Assets.createMinesAnimation();
	}
	
	public BomberGame getGame() {
		return game;
	}
	
	public void update(float delta) {		
		// A new title screen is set on each update call made while the state stays TRY_AGAIN.
		if(currentState == GameState.TRY_AGAIN) {
			game.setScreen(new TitleScreen(game));
		}
		
		if(isMenu()) {
					
		} 
		
		if(isRunning()) {			
			animationTimer.update(delta);
			
			scroller.update(delta);
			
			bombsUp.update(delta);
			torpedoEnemy.update(delta);
			torpedoEnemy2.update(delta);
			
			bomber.update(delta);
		
			// Only the first getNumberOfBombs bombs take part. A bomb whose dy exceeds 10 starts
			// the next one falling, so with 3 bombs, bomb 0 starts bomb 1 and bomb 1 starts bomb
			// 2. Release ends when the last bomb passes below gameHeight.
			if(bomber.isRelease()) {
				for(int i = 0; i < bomber.getNumberOfBombs(); i++) {
		            if(bombs[i].isFalling()) {	            	
		            	bombs[i].update(delta);
		            	
		            	if(i < bomber.getNumberOfBombs() - 1 && bombs[i].getDy() > 10) {	            		
		            		bombs[i + 1].setFalling(true);
		            	}
		            	
		            	if(i == bomber.getNumberOfBombs() - 1 && bombs[i].getY() > gameHeight) {
		            		bomber.setRelease(false);
		            	}
		            	
		            }
					else {
						if(bombs[i].isReloaded()) {
							bombs[i].reset();
		            	}              	
					}
				}						
			} else {
				for(int i = 0; i < bomber.getNumberOfBombs(); i++) {
					bombs[i].locked();
				}
			}
			
			// check bombsUp if collide with bomber
			if(bombsUp.collides(bomber)) {				
				// Each pickup adds one bomb; below 4 bombs the power-up is moved 800 further
				// ahead, otherwise it is hidden.
				bomber.setNumberOfBombs(bomber.getNumberOfBombs() + 1);
				
				if(bomber.getNumberOfBombs() < 4) {
					bombsUp.reset(bombsUp.getX() + 800, bombsUp.getY());
				} else {
					bombsUp.hide();
				}
			}
			
			//check torpedoEnemy if collide with bomber
			if(torpedoEnemy.collides(bomber)) {				
				// Resetting the timer makes the explosion animation start at its first frame,
				// which the renderer uses to decide when the bomber dies.
				bomber.explode();
				animationTimer.resetRunTime();
				Assets.createExplodeAnimation();
			}
			
			if(!isDistanceLimit()) {
			
				if(bombsUp.getX() + bombsUp.getWidth() < 0) {				
					// bombs up miss by bomber							
					if(bomber.getNumberOfBombs() < 4) {
						bombsUp.reset(bombsUp.getX() + 1200, bombsUp.getY());
					} else {
						bombsUp.hide();
					}				
				}
				
				//torpedo enemy miss bomber
				if(torpedoEnemy.getX() + torpedoEnemy.getWidth() < 0) {
					// Heights below 10 snap to 0, so a roll of 7 gives 0 and 42 stays 42.
					int y = Util.getRandom(0, 100);
					if(y < 10) y = 0;
					torpedoEnemy.reset(torpedoEnemy.getX() + 800, y);
				}
				
				//torpedo enemy2 if collide with bomber
				if(torpedoEnemy2.collides(bomber)) {				
					bomber.explode();
					animationTimer.resetRunTime();
					Assets.createExplodeAnimation();
				}
				
				//torpedo enemy2 miss bomber
				if(torpedoEnemy2.getX() + torpedoEnemy2.getWidth() < 0) {
					if(!bomber.isDead()) {
						// The second enemy respawns at the bomber's current height, 10000 beyond
						// the first enemy's x.
						int y = (int)bomber.getY();						
						torpedoEnemy2.reset(torpedoEnemy.getX() + 10000, y);						
					} else {
						torpedoEnemy2.hide();
					}
				}
				
			} else {
				torpedoEnemy.hide();
				torpedoEnemy2.hide();
			}
			
			if(!bomber.isDead() || !bomber.isExploded()) {
				for(int i = 0; i < tails.length; i++) {
					tails[i].update(delta);
				}
			}
			
			//check if bomber exploded and reach frontland then stop
			if(bomber.isDead() || bomber.isExploded()){
				// The bomber stops once its bottom passes 3 units beyond the front land's top.
				if(bomber.getY() + bomber.getHeight() > scroller.getFrontLand().getY() + 3) {
					bomber.stop();
					scroller.stopScrolling();
				}
			}
									
		}
				
	}
	
	public Bomber getBomber() {
		return bomber;
	}
	
	public ScrollHandler getScroller() {
		return scroller;
	}
	
	public Bomb[] getBombs() {
		return bombs;
	}
	
	public Bomb getBomb(int i) {
		return bombs[i];
	}
	
	public BombsPowerUp getBombsUp() {
		return bombsUp;
	}
	
	public void setBombsUp(BombsPowerUp bombsUp) {
		this.bombsUp = bombsUp;
	}
	
	public TorpedoEnemy getTorpedoEnemy() {
		return torpedoEnemy;
	}

	public void setTorpedoEnemy(TorpedoEnemy torpedoEnemy) {
		this.torpedoEnemy = torpedoEnemy;
	}
	
	public TorpedoEnemy getTorpedoEnemy2() {
		return torpedoEnemy2;
	}

	public void setTorpedoEnemy2(TorpedoEnemy torpedoEnemy) {
		this.torpedoEnemy2 = torpedoEnemy;
	}

	public AnimationTimer getAnimationTimer() {
		return animationTimer;
	}

	public void setAnimationTimer(AnimationTimer animationTimer) {
		this.animationTimer = animationTimer;
	}

	/**
	 * Resumes with one bomb after a death; currentState is not changed, and with no lives left it
	 * only prints a message.
	 */
	public void continuePlay() {
		if(bomber.getLifes() > 0) {
			bomber.reset();
	    	bomber.setNumberOfBombs(1);
	    	scroller.startScrolling();
    	} else {
    		System.out.println("no more life!");
    	}
	}
	
	public boolean isReady() {
		return currentState == GameState.READY;
	}
	
	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}
	
	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}
	
	public boolean isMenu() {
		return currentState == GameState.MENU;
	}
	
	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}
	
	public void menu() {
		currentState = GameState.MENU;
	}
	
	public void ready() {
		currentState = GameState.READY;
	}
	
	/**
	 * Starting also begins the music.
	 */
	public void start() {		
		currentState = GameState.RUNNING;					
		Assets.playMusic();
	}
	
	public void gameOver() {		
		currentState = GameState.GAMEOVER;
	}
	
	public void highScore() {
		currentState = GameState.HIGHSCORE;
	}
	
	public int getScore() {
		return score;
	}
	
	public void addScore(int increment) {
		score += increment;
	}
	
	public void addTotal() {
		total++;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void addDistance(int increment) {
		distance += increment;
	}
	
	public boolean isDistanceLimit() {
        return distance > distanceLimit;
    }
	
	public boolean isDistanceLimit2() {
        return distance > distanceLimit2;
    }
	
}
