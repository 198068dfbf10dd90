/*
 * Builds the shared drawing objects and a camera sized from the window's shape, loads the assets,
 * and then hands control to a title screen. Screens reach the camera, batch and renderer through
 * the getters. Shutdown runs in reverse order: the current screen first, then the batch, the
 * renderer and the assets.
 */
package my.draronix.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import my.draronix.game.helper.Assets;
import my.draronix.game.screen.TitleScreen;

/**
 * Holds the camera, batch and shape renderer that every screen draws with. The world is 408 units
 * wide, as tall as the window's aspect gives, with y pointing down.
 */
public class BomberGame extends Game {

    private OrthographicCamera cam;
    private SpriteBatch spriteBatch;
    private ShapeRenderer shapeRenderer;

    @Override
    public void create() {
        float gameWidth = 408;
        // Keeps the window's aspect ratio: in an 816x544 window the height is 408 * 544 / 816 =
        // 272 units.
        float gameHeight = gameWidth * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();

        cam = new OrthographicCamera();
        cam.setToOrtho(true, gameWidth, gameHeight);
        spriteBatch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();

        // Loaded before the first screen is built, and released last in dispose.
        Assets.load();
        setScreen(new TitleScreen(this));
    }

    @Override
    public void dispose() {
        // Lets Game hide the current screen before the objects it draws with are released.
        super.dispose();
        spriteBatch.dispose();
        shapeRenderer.dispose();
        Assets.dispose();
    }

    public OrthographicCamera getCam() {
        return cam;
    }

    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public ShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }
}
