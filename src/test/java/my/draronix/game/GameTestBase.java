/*
 * Each test gets a new game from startGame, which runs before every test and can be called again
 * for another fresh one. Tests act only through the installed InputHandler and fly, which renders
 * the current screen in whole 1/60 s frames. Whenever the screen changes, showingScreen must be
 * called again to re-read the handler, world and bomber.
 */
package my.draronix.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.Before;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxNativesLoader;

import my.draronix.game.helper.Assets;
import my.draronix.game.helper.GameWorld;
import my.draronix.game.helper.InputHandler;
import my.draronix.game.objects.Bomber;

/**
 * Starts the real game with no window: libGDX's headless files, and mocks for the GL, audio,
 * input and a 816x544 display. Text is drawn with a mock font so tests can see what is printed.
 */
public abstract class GameTestBase {

    /**
     * One frame at 60 fps; fly runs whole frames of this length.
     */
    protected static final float FRAME = 1 / 60f;

    protected BomberGame game;
    protected InputHandler handler;
    protected GameWorld world;
    protected Bomber bomber;
    protected Music music;
    protected BitmapFont font;

    @Before
    public void startGame() throws Exception {
        // Loads libGDX's native library before any of its classes are used.
        GdxNativesLoader.load();
        Gdx.files = new HeadlessFiles();
        Gdx.app = mock(Application.class);
        Gdx.input = mock(Input.class);
        Gdx.graphics = mock(Graphics.class);
        // The same 816x544 size as the desktop window, giving the 272-unit game height.
        when(Gdx.graphics.getWidth()).thenReturn(816);
        when(Gdx.graphics.getHeight()).thenReturn(544);

        GL20 gl = mock(GL20.class);
        // Non-zero shader and program ids, since a zero id would read as a failed creation.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Reports every shader as compiled and every program as linked by writing 1 into the
        // status buffer. Other queries are left untouched.
        Answer<Void> compiledAndLinked = call -> {
            int name = call.getArgument(1);
            if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS) {
                ((IntBuffer) call.getArgument(2)).put(0, 1);
            }
            return null;
        };
        doAnswer(compiledAndLinked).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(compiledAndLinked).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;

        music = mock(Music.class);
        Audio audio = mock(Audio.class);
        when(audio.newMusic(any())).thenReturn(music);
        // Each sound gets a fresh mock, whereas all music shares the one mock that the tests
        // verify.
        when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
        Gdx.audio = audio;

        game = new BomberGame();
        game.create();
        // Set after create, so it replaces whatever font create left in Assets.
        font = Assets.font = mock(BitmapFont.class);
        showingScreen();
    }

    /** Picks up the input handler that the current screen installed, and its world and bomber. */
    protected void showingScreen() throws Exception {
        ArgumentCaptor<InputProcessor> installed = ArgumentCaptor.forClass(InputProcessor.class);
        // getValue gives the most recently installed processor, which belongs to the current
        // screen.
        verify(Gdx.input, atLeastOnce()).setInputProcessor(installed.capture());
        handler = (InputHandler) installed.getValue();
        // The handler's world is read by reflection.
        Field field = InputHandler.class.getDeclaredField("world");
        field.setAccessible(true);
        world = (GameWorld) field.get(handler);
        bomber = world.getBomber();
    }

    protected void fly(float seconds) {
        // Rounds to whole frames: 0.1 s is 6 frames, FRAME is 1, and less than half a frame runs
        // none.
        for (int frame = Math.round(seconds / FRAME); frame > 0; frame--) {
            game.getScreen().render(FRAME);
        }
    }

    protected void tap(int x, int y) {
        handler.touchDown(x, y, 0, 0);
        handler.touchUp(x, y, 0, 0);
    }

    protected void startFlight() {
        // (400, 100) is an upper-left tap on the 816-wide screen, the tap that starts or continues
        // the flight.
        tap(400, 100);
    }

    /**
     * Sends the first torpedo into the bomber once its first two seconds are over, then lets the
     * explosion play out.
     */
    protected void crash() {
        // 2.1 s clears the two-second grace that starts with the flight.
        fly(2.1f);
        world.getTorpedoEnemy().reset(bomber.getX() + 60, bomber.getY());
        fly(1.6f);
    }
}
