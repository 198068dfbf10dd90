/*
 * Loads the textures, fonts, sounds and music track, cuts the textures into fixed pixel
 * rectangles, and keeps the results in static fields that other code reads directly. load() must
 * run once before anything else here. It fills the fields and builds the missile, mts and two
 * bomber animations. The explosion, explode and mine animations are built only by their separate
 * create methods, which read regions that load() made. The play and stop methods drive the audio
 * objects that load() opened, and dispose() frees the textures, audio and fonts in one pass.
 */
package my.draronix.game.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds only static state, so there is one shared set of assets per process. Every field stays
 * null until load() runs, so the play, stop and dispose methods throw a NullPointerException if
 * called before it.
 */
public class Assets {

    /**
     * Shared sheet for most single regions below: land, both backgrounds, the bomber and bomberx
     * frames, bomb, bombsUp, tail and dirtRegion are all cut from it.
     */
    public static Texture texture;
    /**
     * Sheet for textStart and torpedoEnemy.
     */
    public static Texture texture1;
    public static Texture buildingTexture;
    public static Texture titleShip;
    public static Texture explosionTexture;
    public static Texture explodeTexture;
    public static Texture minesTexture;
    public static Texture mountainTexture1;
    public static Texture mountainTexture2;
    public static Texture mountainTexture3;

    /**
     * Both fonts are scaled by 0.25 with a negative y factor in load(), so text is drawn at a
     * quarter size and mirrored vertically, like the flipped regions.
     */
    public static BitmapFont shadow;
    public static BitmapFont font;

    public static TextureRegion textStart;
    public static TextureRegion land;
    public static TextureRegion background1;
    public static TextureRegion background2;
    public static TextureRegion bomber1;
    public static TextureRegion bomber2;
    public static TextureRegion bomber3;
    public static TextureRegion bomb;
    public static TextureRegion torpedoEnemy;
    public static TextureRegion bombsUp;
    public static TextureRegion dirtRegion;
    public static TextureRegion tail;
    public static TextureRegion building;
    public static TextureRegion m1;
    public static TextureRegion m2;
    public static TextureRegion m3;
    public static TextureRegion m4;
    public static TextureRegion m5;
    public static TextureRegion m6;
    public static TextureRegion m7;
    public static TextureRegion m8;
    public static TextureRegion m9;
    public static TextureRegion m10;
    public static TextureRegion m11;
    public static TextureRegion m12;
    public static TextureRegion m13;
    public static TextureRegion mt1;
    public static TextureRegion mt2;
    public static TextureRegion mt3;
    public static TextureRegion mt4;
    public static TextureRegion explosion1;
    public static TextureRegion explosion2;
    public static TextureRegion explosion3;
    public static TextureRegion explosion4;
    public static TextureRegion explosion5;
    public static TextureRegion explosion6;
    public static TextureRegion explosion7;
    public static TextureRegion explosion8;
    public static TextureRegion explosion9;
    public static TextureRegion explosion10;
    public static TextureRegion explosion11;
    public static TextureRegion explosion12;
    public static TextureRegion explosion13;
    public static TextureRegion explosion14;
    public static TextureRegion explosion15;
    public static TextureRegion explode1;
    public static TextureRegion explode2;
    public static TextureRegion explode3;
    public static TextureRegion explode4;
    public static TextureRegion explode5;
    public static TextureRegion explode6;
    public static TextureRegion explode7;
    public static TextureRegion explode8;
    public static TextureRegion explode9;
    public static TextureRegion explode10;
    public static TextureRegion explode11;
    public static TextureRegion explode12;
    public static TextureRegion explode13;
    public static TextureRegion explode14;
    public static TextureRegion explode15;
    public static TextureRegion explode16;
    public static TextureRegion explode17;
    public static TextureRegion explode18;
    public static TextureRegion explode19;
    public static TextureRegion explode20;
    public static TextureRegion mine1;
    public static TextureRegion mine2;
    public static TextureRegion mine3;
    public static TextureRegion mine4;
    public static TextureRegion mine5;
    public static TextureRegion mine6;
    public static TextureRegion mine7;
    public static TextureRegion mine8;
    public static TextureRegion mine9;
    public static TextureRegion mine10;
    public static TextureRegion mine11;
    public static TextureRegion mine12;
    public static TextureRegion mine13;
    public static TextureRegion mine14;
    public static TextureRegion mine15;
    public static TextureRegion mine16;
    public static TextureRegion textureTitleShip;
    public static TextureRegion mines;
    public static TextureRegion mountain1;
    public static TextureRegion mountain2;
    public static TextureRegion mountain3;
    public static TextureRegion bomberx1;
    public static TextureRegion bomberx2;
    public static TextureRegion bomberx3;

    /**
     * Animations hold references to the regions above, so they must not be drawn after dispose()
     * frees the textures those regions are cut from.
     */
    public static Animation<TextureRegion> missileAnimation;
    public static Animation<TextureRegion> mtsAnimation;
    public static Animation<TextureRegion> bomberAnimation;
    public static Animation<TextureRegion> bomberInvincibleAnimation;
    /**
     * The explosion, explode and mine animations stay null until the matching create method runs
     * after load().
     */
    public static Animation<TextureRegion> explosionAnimation;
    public static Animation<TextureRegion> explodeAnimation;
    public static Animation<TextureRegion> mineAnimation;

    public static Texture missilesTexture;

    public static TextureRegion[] explosionstx;
    public static TextureRegion[] minetx;
    public static TextureRegion[] explodetx;

    /**
     * The audio fields are private, so other code reaches them only through the play and stop
     * methods below.
     */
    private static Music music;

    private static Sound shipExplodeSound;
    private static Sound bombfallingSound;
    private static Sound explosionSound;
    private static Sound alertSound;

    /**
     * Order matters here: each texture is created before any region cut from it, and each
     * animation is built only after its frames exist. Files are resolved with Gdx.files.internal
     * against the packaged assets. A missing file throws from the Texture, BitmapFont or audio
     * constructor, which leaves every later field null.
     */
    public static void load() {

        font = new BitmapFont(Gdx.files.internal("text.fnt"));
        // The negative y scale mirrors glyphs top to bottom, matching the flip(false, true)
        // applied to most regions. The 0.25 factor draws glyphs at a quarter of the size defined
        // in the .fnt file.
        font.getData().setScale(0.25f, -0.25f);

        shadow = new BitmapFont(Gdx.files.internal("shadow.fnt"));
        shadow.getData().setScale(0.25f, -0.25f);

        texture = new Texture(Gdx.files.internal("texture.png"));
        // Nearest filtering samples the closest texel when the texture is scaled, so pixel art
        // stays blocky instead of blurred. Every texture loaded here gets this same setting.
        texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        buildingTexture = new Texture(Gdx.files.internal("building.png"));
        buildingTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture1 = new Texture(Gdx.files.internal("texture1.png"));
        texture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        titleShip = new Texture(Gdx.files.internal("ex.png"));
        titleShip.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        explosionTexture = new Texture(Gdx.files.internal("explosion.png"));
        explosionTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        explodeTexture = new Texture(Gdx.files.internal("explode.png"));
        explodeTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        minesTexture = new Texture(Gdx.files.internal("mines.png"));
        minesTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        mountainTexture1 = new Texture(Gdx.files.internal("mountain1.png"));
        mountainTexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        mountainTexture2 = new Texture(Gdx.files.internal("mountain2.png"));
        mountainTexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        mountainTexture3 = new Texture(Gdx.files.internal("mountain3.png"));
        mountainTexture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        // A region built from a whole texture covers its full width and height. flip(false, true)
        // then mirrors it vertically, as is done for most regions below.
        textureTitleShip = new TextureRegion(titleShip);
        textureTitleShip.flip(false, true);

        // TextureRegion arguments are x, y, width and height in pixels from the texture's top-left
        // corner, so textStart covers columns 0 to 64 and rows 0 to 16 of texture1.
        textStart = new TextureRegion(texture1, 0, 0, 65, 17);
        textStart.flip(false, true);

        land = new TextureRegion(texture, 0, 43, 143, 11);
        land.flip(false, true);

        // background1 and background2 have the same 136 by 15 size and are taken 30 rows apart in
        // texture.
        background1 = new TextureRegion(texture, 0, 30, 136, 15);
        background1.flip(false, true);

        background2 = new TextureRegion(texture, 0, 0, 136, 15);
        background2.flip(false, true);

        mountain1 = new TextureRegion(mountainTexture1);
        mountain1.flip(false, true);

        mountain2 = new TextureRegion(mountainTexture2);
        mountain2.flip(false, true);

        mountain3 = new TextureRegion(mountainTexture3);
        mountain3.flip(false, true);

        // bomber1, bomber2 and bomber3 cut the identical rectangle at (20, 151), so
        // bomberAnimation cycles through three copies of one image.
        bomber1 = new TextureRegion(texture, 20, 151, 56, 28);
        bomber1.flip(false, true);

        bomber2 = new TextureRegion(texture, 20, 151, 56, 28);
        bomber2.flip(false, true);

        bomber3 = new TextureRegion(texture, 20, 151, 56, 28);
        bomber3.flip(false, true);

        // bomberx1 and bomberx3 share the rectangle at (20, 123), while bomberx2 sits 67 pixels to
        // the right at (87, 123). With ping-pong playback, the invincible animation therefore
        // alternates between those two images on every frame.
        bomberx1 = new TextureRegion(texture, 20, 123, 56, 28);
        bomberx1.flip(false, true);

        bomberx2 = new TextureRegion(texture, 87, 123, 56, 28);
        bomberx2.flip(false, true);

        bomberx3 = new TextureRegion(texture, 20, 123, 56, 28);
        bomberx3.flip(false, true);

        // flip(false, false) changes nothing, so bomb stays unflipped. bombsUp is cut from the
        // same 22 by 11 rectangle but is mirrored vertically, so the two are upside-down copies of
        // each other.
        bomb = new TextureRegion(texture, 0, 95, 22, 11);
        bomb.flip(false, false);

        // torpedoEnemy is also left unflipped by this no-op flip, unlike most regions here.
        torpedoEnemy = new TextureRegion(texture1, 0, 183, 45, 17);
        torpedoEnemy.flip(false, false);

        bombsUp = new TextureRegion(texture, 0, 95, 22, 11);
        bombsUp.flip(false, true);

        tail = new TextureRegion(texture, 210, 0, 10, 9);
        tail.flip(false, true);

        building = new TextureRegion(buildingTexture, 0, 0, 300, 300);
        building.flip(false, true);

        // dirtRegion is never flipped, so it keeps the texture's own orientation, unlike the
        // neighbouring land and background regions.
        dirtRegion = new TextureRegion(texture, 0, 53, 136, 15);

        /**
         * MISSILES
         */

        missilesTexture = new Texture(Gdx.files.internal("missile_sheet.png"));
        // The missile sheet feeds both the m frames and the mt frames below, and none of them are
        // flipped.
        missilesTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        // Missile frames are 60 by 32 and spaced 68 pixels apart, leaving an 8-pixel gap between
        // them; for example, m3 starts at 2 × 68 = 136. The first row holds m1 to m7 at y 0, and
        // the second row holds m8 to m13 at y 39.
        m1 = new TextureRegion(missilesTexture, 0, 0, 60, 32);
        m2 = new TextureRegion(missilesTexture, 68, 0, 60, 32);
        m3 = new TextureRegion(missilesTexture, 136, 0, 60, 32);
        m4 = new TextureRegion(missilesTexture, 204, 0, 60, 32);
        m5 = new TextureRegion(missilesTexture, 272, 0, 60, 32);
        m6 = new TextureRegion(missilesTexture, 340, 0, 60, 32);
        m7 = new TextureRegion(missilesTexture, 408, 0, 60, 32);

        m8 = new TextureRegion(missilesTexture, 0, 39, 60, 32);
        m9 = new TextureRegion(missilesTexture, 68, 39, 60, 32);
        m10 = new TextureRegion(missilesTexture, 136, 39, 60, 32);
        m11 = new TextureRegion(missilesTexture, 204, 39, 60, 32);
        m12 = new TextureRegion(missilesTexture, 272, 39, 60, 32);
        m13 = new TextureRegion(missilesTexture, 340, 39, 60, 32);

        // The four mt frames form a 2 by 2 block, with columns at x 4 and 38 and rows at y 100 and
        // 125. They are listed left to right, then top to bottom.
        mt1 = new TextureRegion(missilesTexture, 4, 100, 32, 26);
        mt2 = new TextureRegion(missilesTexture, 38, 100, 32, 26);
        mt3 = new TextureRegion(missilesTexture, 4, 125, 32, 26);
        mt4 = new TextureRegion(missilesTexture, 38, 125, 32, 26);

        TextureRegion[] missiles = { m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13 };
        // Each frame shows for 0.06 seconds. LOOP_PINGPONG plays forward to m13, then back toward
        // m1, and repeats, so one forward pass over the 13 frames takes 0.78 seconds.
        missileAnimation = new Animation<>(0.06f, missiles);
        missileAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);

        TextureRegion[] mts = { mt1, mt2, mt3, mt4 };
        mtsAnimation = new Animation<>(0.06f, mts);
        mtsAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);

        /**
         * 
         * BOMBER
         */
        TextureRegion[] bombers = { bomber2, bomber1, bomber3 };
        // The frame order is bomber2, bomber1, bomber3, but because all three are the same
        // rectangle, the order has no visible effect.
        bomberAnimation = new Animation<>(0.06f, bombers);
        bomberAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);

        /**
         * 
         * INVINCIBLE BOMBER
         */
        TextureRegion[] bombersx = { bomberx1, bomberx2, bomberx3 };
        // At 0.15 seconds per frame, this animation runs two and a half times slower than the
        // others, which use 0.06.
        bomberInvincibleAnimation = new Animation<>(0.15f, bombersx);
        bomberInvincibleAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);

        /**
         * EXPLOSION
         */
        explosion1 = new TextureRegion(explosionTexture, 0, 0, 240, 240);

        // The explosion sheet is three rows of five frames, each 240 high, with column widths of
        // 240, 250, 250, 260 and 240. Each x is the sum of the widths to its left; for example,
        // explosion4 starts at 240 + 250 + 250 = 740, and each row spans 1240 pixels.
        explosion2 = new TextureRegion(explosionTexture, 240, 0, 250, 240);

        explosion3 = new TextureRegion(explosionTexture, 490, 0, 250, 240);

        explosion4 = new TextureRegion(explosionTexture, 740, 0, 260, 240);

        explosion5 = new TextureRegion(explosionTexture, 1000, 0, 240, 240);

        explosion6 = new TextureRegion(explosionTexture, 0, 240, 240, 240);

        explosion7 = new TextureRegion(explosionTexture, 240, 240, 250, 240);

        explosion8 = new TextureRegion(explosionTexture, 490, 240, 250, 240);

        explosion9 = new TextureRegion(explosionTexture, 740, 240, 260, 240);

        explosion10 = new TextureRegion(explosionTexture, 1000, 240, 240, 240);

        explosion11 = new TextureRegion(explosionTexture, 0, 480, 240, 240);

        explosion12 = new TextureRegion(explosionTexture, 240, 480, 250, 240);

        explosion13 = new TextureRegion(explosionTexture, 490, 480, 250, 240);

        explosion14 = new TextureRegion(explosionTexture, 740, 480, 260, 240);

        explosion15 = new TextureRegion(explosionTexture, 1000, 480, 240, 240);

        // Flipping happens after all fifteen regions are cut. flip changes each region in place,
        // so the animation built later from these same objects shows them flipped.
        explosion1.flip(false, true);
        explosion2.flip(false, true);
        explosion3.flip(false, true);
        explosion4.flip(false, true);
        explosion5.flip(false, true);
        explosion6.flip(false, true);
        explosion7.flip(false, true);
        explosion8.flip(false, true);
        explosion9.flip(false, true);
        explosion10.flip(false, true);
        explosion11.flip(false, true);
        explosion12.flip(false, true);
        explosion13.flip(false, true);
        explosion14.flip(false, true);
        explosion15.flip(false, true);

        /**
         * EXPLODE
         */
        explode1 = new TextureRegion(explodeTexture, 0, 0, 128, 128);

        // The explode sheet is a 5-column by 4-row grid of 128-pixel squares. Frame N sits at
        // column (N-1) mod 5 and row (N-1) / 5; for example, explode7 is at (128, 128) and
        // explode20 at (512, 384).
        explode2 = new TextureRegion(explodeTexture, 128, 0, 128, 128);

        explode3 = new TextureRegion(explodeTexture, 256, 0, 128, 128);

        explode4 = new TextureRegion(explodeTexture, 384, 0, 128, 128);

        explode5 = new TextureRegion(explodeTexture, 512, 0, 128, 128);

        explode6 = new TextureRegion(explodeTexture, 0, 128, 128, 128);

        explode7 = new TextureRegion(explodeTexture, 128, 128, 128, 128);

        explode8 = new TextureRegion(explodeTexture, 256, 128, 128, 128);

        explode9 = new TextureRegion(explodeTexture, 384, 128, 128, 128);

        explode10 = new TextureRegion(explodeTexture, 512, 128, 128, 128);

        explode11 = new TextureRegion(explodeTexture, 0, 256, 128, 128);

        explode12 = new TextureRegion(explodeTexture, 128, 256, 128, 128);

        explode13 = new TextureRegion(explodeTexture, 256, 256, 128, 128);

        explode14 = new TextureRegion(explodeTexture, 384, 256, 128, 128);

        explode15 = new TextureRegion(explodeTexture, 512, 256, 128, 128);

        explode16 = new TextureRegion(explodeTexture, 0, 384, 128, 128);

        explode17 = new TextureRegion(explodeTexture, 128, 384, 128, 128);

        explode18 = new TextureRegion(explodeTexture, 256, 384, 128, 128);

        explode19 = new TextureRegion(explodeTexture, 384, 384, 128, 128);

        explode20 = new TextureRegion(explodeTexture, 512, 384, 128, 128);

        explode1.flip(false, true);
        explode2.flip(false, true);
        explode3.flip(false, true);
        explode4.flip(false, true);
        explode5.flip(false, true);
        explode6.flip(false, true);
        explode7.flip(false, true);
        explode8.flip(false, true);
        explode9.flip(false, true);
        explode10.flip(false, true);
        explode11.flip(false, true);
        explode12.flip(false, true);
        explode13.flip(false, true);
        explode14.flip(false, true);
        explode15.flip(false, true);
        explode16.flip(false, true);
        explode17.flip(false, true);
        explode18.flip(false, true);
        explode19.flip(false, true);
        explode20.flip(false, true);

        /**
         * MINES
         */
        mine1 = new TextureRegion(minesTexture, 0, 0, 128, 128);

        // Mines form a 4 by 4 grid of 128-pixel squares, read row by row; for example, mine6 is
        // column 1, row 1, at (128, 128). Unlike the explosion and explode frames, none of these
        // are flipped.
        mine2 = new TextureRegion(minesTexture, 128, 0, 128, 128);

        mine3 = new TextureRegion(minesTexture, 256, 0, 128, 128);

        mine4 = new TextureRegion(minesTexture, 384, 0, 128, 128);

        mine5 = new TextureRegion(minesTexture, 0, 128, 128, 128);

        mine6 = new TextureRegion(minesTexture, 128, 128, 128, 128);

        mine7 = new TextureRegion(minesTexture, 256, 128, 128, 128);

        mine8 = new TextureRegion(minesTexture, 384, 128, 128, 128);

        mine9 = new TextureRegion(minesTexture, 0, 256, 128, 128);

        mine10 = new TextureRegion(minesTexture, 128, 256, 128, 128);

        mine11 = new TextureRegion(minesTexture, 256, 256, 128, 128);

        mine12 = new TextureRegion(minesTexture, 384, 256, 128, 128);

        mine13 = new TextureRegion(minesTexture, 0, 384, 128, 128);

        mine14 = new TextureRegion(minesTexture, 128, 384, 128, 128);

        mine15 = new TextureRegion(minesTexture, 256, 384, 128, 128);

        mine16 = new TextureRegion(minesTexture, 384, 384, 128, 128);

        /**
         * SOUNDS
         */
        music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
        // Music streams its file, while each Sound is loaded whole so it can be started many
        // times; the play methods below rely on that.
        bombfallingSound = Gdx.audio.newSound(Gdx.files.internal("bombfall.mp3"));
        explosionSound = Gdx.audio.newSound(Gdx.files.internal("xplosion.mp3"));
        shipExplodeSound = Gdx.audio.newSound(Gdx.files.internal("fireball.mp3"));
        alertSound = Gdx.audio.newSound(Gdx.files.internal("alert.mp3"));
    }

    /**
     * The isPlaying guard means calling this every frame does not restart the track. Looping and a
     * volume of 0.5 are set once the track has started.
     */
    public static void playMusic() {
        if (!music.isPlaying()) {
            music.play();
            music.setLooping(true);
            music.setVolume(0.5f);
        }
    }

    public static void playSoundBombFalling() {
        // Each call starts a new instance, which may overlap earlier ones. play() returns that
        // instance's id, and setVolume with that id sets 0.5 on this instance only, leaving
        // earlier instances untouched.
        long id = bombfallingSound.play();
        bombfallingSound.setVolume(id, 0.5f);
    }

    public static void playSoundExplosion() {
        // Uses the same per-instance id and volume pattern as playSoundBombFalling.
        long id = explosionSound.play();
        explosionSound.setVolume(id, 0.5f);
    }

    public static void playSoundShipExplode() {
        // Uses the same per-instance id and volume pattern, applied to the sound loaded from
        // fireball.mp3.
        long id = shipExplodeSound.play();
        shipExplodeSound.setVolume(id, 0.5f);
    }

    public static void playSoundAlert() {
        // Uses the same per-instance id and volume pattern, applied to the sound loaded from
        // alert.mp3.
        long id = alertSound.play();
        alertSound.setVolume(id, 0.5f);
    }

    /**
     * Uses stop rather than pause, so the next playMusic starts the track from the beginning. The
     * isPlaying check makes repeated calls do nothing.
     */
    public static void stopMusic() {
        if (music.isPlaying()) music.stop();
    }

    /**
     * Requires load() first, since it reads explosion1 to explosion15. Each call builds a new
     * Animation over the same region objects and replaces the previous one.
     */
    public static void createExplosionAnimation() {
        TextureRegion[] explosionstx = { explosion1, explosion2, explosion3, explosion4, explosion5, explosion6,
                explosion7, explosion8, explosion9, explosion10, explosion11, explosion12, explosion13, explosion14,
                explosion15 };

        // 15 frames at 0.06 seconds give a 0.9-second cycle, which LOOP repeats indefinitely.
        explosionAnimation = new Animation<>(0.06f, explosionstx);
        explosionAnimation.setPlayMode(PlayMode.LOOP);
    }

    /**
     * Requires load() first for explode1 to explode20. Like the explosion method, each call
     * replaces explodeAnimation with a fresh Animation over the same regions.
     */
    public static void createExplodeAnimation() {
        TextureRegion[] explodestx = { explode1, explode2, explode3, explode4, explode5, explode6, explode7, explode8,
                explode9, explode10, explode11, explode12, explode13, explode14, explode15, explode16, explode17,
                explode18, explode19, explode20 };

        // 20 frames at 0.06 seconds make a 1.2-second loop.
        explodeAnimation = new Animation<>(0.06f, explodestx);
        explodeAnimation.setPlayMode(PlayMode.LOOP);
    }

    /**
     * Requires load() first for mine1 to mine16, which are used in grid order, row by row.
     */
    public static void createMinesAnimation() {
        TextureRegion[] minestx = { mine1, mine2, mine3, mine4, mine5, mine6, mine7, mine8, mine9, mine10, mine11,
                mine12, mine13, mine14, mine15, mine16 };

        // 16 frames at 0.06 seconds make a 0.96-second loop.
        mineAnimation = new Animation<>(0.06f, minestx);
        mineAnimation.setPlayMode(PlayMode.LOOP);
    }

    /**
     * Frees the GPU textures, audio and fonts. The regions and animations stay assigned but point
     * at released textures, so nothing here may be drawn or played afterwards until load() runs
     * again. It also requires load() to have run, or the first call throws.
     */
    public static void dispose() {
        texture.dispose();
        texture1.dispose();
        buildingTexture.dispose();
        titleShip.dispose();
        missilesTexture.dispose();
        explosionTexture.dispose();
        explodeTexture.dispose();
        minesTexture.dispose();
        mountainTexture1.dispose();
        mountainTexture2.dispose();
        mountainTexture3.dispose();
        music.dispose();
        explosionSound.dispose();
        bombfallingSound.dispose();
        shipExplodeSound.dispose();
        alertSound.dispose();
        font.dispose();
        shadow.dispose();
    }
}
