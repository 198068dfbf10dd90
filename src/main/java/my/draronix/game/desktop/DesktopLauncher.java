/*
 * Runs the game on the desktop through libGDX's LWJGL3 backend. The 816x544 window fixes the game
 * height at 272 units through BomberGame's aspect calculation.
 */
package my.draronix.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import my.draronix.game.BomberGame;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("X-BOMBER");
        // Two window pixels per game unit.
        config.setWindowedMode(816, 544);
        new Lwjgl3Application(new BomberGame(), config);
    }
}
