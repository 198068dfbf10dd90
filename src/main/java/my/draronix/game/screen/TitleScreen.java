/*
 * Builds a world sized to the camera's height, a renderer for it and an input handler that drives
 * it. Every frame then advances the world and draws it with the total running time.
 */
package my.draronix.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;

import my.draronix.game.BomberGame;
import my.draronix.game.helper.GameRenderer;
import my.draronix.game.helper.GameWorld;
import my.draronix.game.helper.InputHandler;

/**
 * A fresh world in its READY state, which the renderer draws as the title view. A tap then starts
 * the flight on this same screen.
 */
public class TitleScreen extends ScreenAdapter {

    private GameWorld world;
    private GameRenderer renderer;
    private float runTime;

    public TitleScreen(BomberGame game) {
        // The camera's height in game units, 272 in an 816x544 window.
        float gameHeight = game.getCam().viewportHeight;

        world = new GameWorld(game, gameHeight);
        renderer = new GameRenderer(world, (int) gameHeight);
        // Replaces any earlier input processor, so only this screen's world receives input.
        Gdx.input.setInputProcessor(new InputHandler(world));
    }

    @Override
    public void render(float delta) {
        runTime += delta;
        // Updated before drawing, so each frame shows the state after this step.
        world.update(delta);
        renderer.render(runTime, delta);
    }
}
