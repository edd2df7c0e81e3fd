/*
 * Runs a libGDX game on a 640x960 virtual canvas. create builds the camera, a stretch viewport, a
 * stage that handles the back key, a spinning loading group and the splash screen, and starts
 * asset loading. Each render frame polls the asset manager; when loading finishes, Load builds the
 * image and audio managers and the remaining screens. The splash gives way to the menu once at
 * least 2000 ms have passed since create. Each screen is built with this object, and
 * GameOption.mScreenType decides where the back key navigates.
 */
package ralvavio.game.whqe;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import ralvavio.game.utils.FontManager;
import ralvavio.game.utils.GameOption;
import ralvavio.game.utils.GameOption.ScreenType;
import ralvavio.game.utils.ImageManager;
import ralvavio.game.utils.MyAssetManager;
import ralvavio.game.utils.MyAudioManager;
import ralvavio.game.utils.MyNetwork;

public class WhoHasQuitEyes extends Game {

    /**
     * Virtual canvas size in world units; the StretchViewport maps it onto the real window
     * whatever its aspect ratio.
     */
    public float Camera_Width = 640;
    public float Camera_Height = 960;
    public float Camera_Scale_x = 1;
    public float Camera_Scale_y = 1;
    public float Camera_Scale = 1;

    // <editor-fold defaultstate="collapsed" desc="Property">
    OrthographicCamera mCamera;
    /**
     * Created first in create, so the catch in render can always log through it.
     */
    public Logger log;
    public Stage mStage;
    public MyAudioManager mAudioManager;
    public ImageManager mImageManager;
    public MyAssetManager mAssetManager;
    public FontManager mFontManager;
    public GameOption mGameOption;

    public SplashScreen screen_splash;
    public MenuScreen screen_menu;
    public GamePlaytScreen screen_gameplay;
    public FinishScreen screen_finish;
    public OptionScreen screen_option;
    public AboutScreen screen_about;
    public HelpScreen screen_help;
    public RankingScreen screen_ranking;

    /**
     * Spinner texture loaded directly rather than through the asset manager, so it is available
     * before loading finishes; it is released in dispose.
     */
    Texture t_playwaiting;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="GamePlay">
    long splash_TimeStart = -1;
    public Boolean isLoaded = false;
    /**
     * Stays true until the first frame on which the asset manager reports completion, so Load runs
     * once; it also holds the splash on screen until loading has finished.
     */
    Boolean isLoad = true;
    /**
     * One-shot flag: the splash is set as the current screen by the first render call, after that
     * frame's stage draw, rather than in create.
     */
    Boolean splashScreenShow = true;

    public enum MyScreen {

        Splash, Menu, Play, Option, About, Help, Ranking, Finish
    };
    public Group mGroupLoading;
    Label l_loading;

    // </editor-fold>
    public interface Leaderboard {

        void F_ShowInputName();

        void F_HideInputName();

        String F_GetDeviceID();

        void F_OpenMoreAppStore();

        void F_SetAlignADS(Boolean alignADS);
    };

    /**
     * Supplied by the platform launcher; it stays null when the no-argument constructor is used.
     */
    public Leaderboard mLeaderboard;

    public MyNetwork mNetwork;

    public WhoHasQuitEyes(Leaderboard mLeaderboard) {
        this.mLeaderboard = mLeaderboard;
        mNetwork = new MyNetwork();
    }

    public WhoHasQuitEyes() {
        mNetwork = new MyNetwork();
    }

    /**
     * Order matters: mFontManager must exist before InitGroupLoading, because the loading label
     * takes its font from it.
     */
    @Override
    public void create() {
        log = new Logger("WhoHasQuitEyes");
        mGameOption = new GameOption();

        // <editor-fold defaultstate="collapsed" desc="Camera">
        mCamera = new OrthographicCamera();
        mCamera.setToOrtho(false, Camera_Width, Camera_Height);

        // Stretches rather than letterboxes, so every window size shows the full 640x960 area.
        StretchViewport viewp = new StretchViewport(Camera_Width, Camera_Height, mCamera);
        viewp.setScreenPosition(0, 0);

        mStage = new Stage() {
            // Back-key routing by current screen type: Menu exits the app, GamePlay goes to the
            // option screen, InputName hides the platform name input, and the other listed screens
            // return to the menu. On Splash nothing happens, because the menu and option screens
            // are not built until Load runs.
            @Override
            public boolean keyUp(int keyCode) {
                switch (keyCode) {
                    case Keys.BACK:
                        mGameOption.isAnimationLeftToRight = false;
                        if (mGameOption.mScreenType != ScreenType.Splash) {
                            mAudioManager.PlaySoundClick();
                            if (mGameOption.mScreenType == ScreenType.Menu) {
                                Gdx.app.exit();
                            }
                            if (mGameOption.mScreenType == ScreenType.About) {
                                setScreen(screen_menu);
                            }
                            if (mGameOption.mScreenType == ScreenType.Option) {
                                setScreen(screen_menu);
                            }
                            if (mGameOption.mScreenType == ScreenType.GamePlay) {
                                setScreen(screen_option);
                            }
                            if (mGameOption.mScreenType == ScreenType.Finish) {
                                setScreen(screen_menu);
                            }
                            if (mGameOption.mScreenType == ScreenType.Help) {
                                setScreen(screen_menu);
                            }
                            if (mGameOption.mScreenType == ScreenType.Ranking) {
                                setScreen(screen_menu);
                            }
                            if (mGameOption.mScreenType == ScreenType.InputName) {
                                mLeaderboard.F_HideInputName();
                            }
                        }
                        break;
                }
                // Still passes the key to Stage so actors receive the key event as well.
                return super.keyUp(keyCode);
            }
        };
        mStage.setViewport(viewp);

        Gdx.input.setInputProcessor(mStage);
        // Without this, the Android back key would not reach the stage's keyUp.
        Gdx.input.setCatchBackKey(true);
        // </editor-fold>        
        // <editor-fold defaultstate="collapsed" desc="Manager">
        mFontManager = new FontManager();
        InitGroupLoading();
        screen_splash = new SplashScreen(this);
        mAssetManager = new MyAssetManager();
        // Only starts loading; render keeps calling update until the manager reports all assets
        // done.
        mAssetManager.load();

        isLoad = true;
        // Start time for the minimum 2000 ms splash duration; render resets it to -1 once the menu
        // is shown.
        splash_TimeStart = TimeUtils.millis();
        // </editor-fold>        
    }

    /**
     * Must run only after all assets have loaded, because the managers read from mAssetManager;
     * they are created before the screens so they already exist while the screens are built.
     */
    public void Load() {
        mImageManager = new ImageManager(mAssetManager);
        mAudioManager = new MyAudioManager(this, mAssetManager);

        screen_menu = new MenuScreen(this);
        screen_gameplay = new GamePlaytScreen(this);
        screen_finish = new FinishScreen(this);
        screen_option = new OptionScreen(this);

        screen_about = new AboutScreen(this);
        screen_help = new HelpScreen(this);
        screen_ranking = new RankingScreen(this);
    }

    /**
     * super.render draws the current screen first, then the stage is drawn on top of it.
     */
    @Override
    public void render() {
        super.render();
        try {
            mCamera.update();

            // update() comes first in the condition so loading keeps advancing every frame. It
            // keeps being called after completion, but isLoad stops Load from running twice.
            if (mAssetManager.getAssetManager().update() && isLoad == true) {
                isLoad = false;
                Load();
            }

            //<editor-fold defaultstate="collapsed" desc="SplashScreen">
            if (splash_TimeStart > -1) {
                // Worked case: if assets finish at 800 ms, the menu appears on the first frame
                // after 2000 ms. If they finish at 3500 ms, Load runs and the menu is set on that
                // same frame, because isLoad was just cleared.
                if ((TimeUtils.millis() - splash_TimeStart) > 2000 && isLoad == false) {
                    splash_TimeStart = -1;
                    this.setScreen(this.screen_menu);
                    screen_splash.hide();
                    screen_splash.dispose();
                }
            }
            //</editor-fold>    
            mStage.act();
            mStage.getBatch().setProjectionMatrix(mCamera.combined);
            mStage.draw();
            if (splashScreenShow) {
                splashScreenShow = false;
                this.setScreen(screen_splash);
            }
        } catch (Exception e) {
            log.error("render", e);
        }
    }

    /**
     * Passes the new window size to the viewport so the stretch is recomputed.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        mStage.getViewport().update(width, height);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Null checks are needed because the game can be closed before Load has created the managers
     * and screens.
     */
    @Override
    public void dispose() {
        super.dispose();

        if (screen_about != null) {
            screen_about.dispose();
        }

        if (screen_splash != null) {
            screen_splash.dispose();
        }
        if (screen_menu != null) {
            screen_menu.dispose();
        }
        if (screen_gameplay != null) {
            screen_gameplay.dispose();
        }
        if (t_playwaiting != null) {
            t_playwaiting.dispose();
        }
        if (mStage != null) {
            mStage.dispose();
        }
        if (mImageManager != null) {
            mImageManager.Dispose();
        }
        if (mFontManager != null) {
            mFontManager.Dispose();
        }
        if (mAssetManager != null) {
            mAssetManager.dispose();
        }
    }

    /**
     * The spinner turns 1440 degrees every 3 s. In parallel, the label shows "Loading." at 0 s,
     * "Loading.." at 1 s and "Loading..." at 2 s. The parallel lasts 3 s, its longer branch, so
     * "..." stays for 1 s before forever restarts the cycle. The runnables use l_loading, which is
     * assigned further down; this works because they run only when the actor acts, after this
     * method has returned.
     */
    public void InitGroupLoading() {
        mGroupLoading = new Group();
        t_playwaiting = new Texture(Gdx.files.internal("Images/play_waiting.png"));
        Image i_spin = new Image(t_playwaiting);
        i_spin.setScale(2.0f);
        // Centre origin, so the 2x scale and the rotation happen about the image's middle.
        i_spin.setOrigin(i_spin.getWidth() / 2, i_spin.getHeight() / 2);
        Action aSpin = forever(parallel(rotateBy(720f * 2.0f, 3f),
                sequence(
                run(new Runnable() {
            @Override
            public void run() {
                l_loading.setText("Loading.");
            }

        }),
                Actions.delay(1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        l_loading.setText("Loading..");
                    }

                })),
                Actions.delay(1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        l_loading.setText("Loading...");
                    }

                }))
        )));
        i_spin.addAction(aSpin);
        // Puts the image's centre at (320, 480) of the canvas.
        i_spin.setPosition(Camera_Width / 2, Camera_Height / 2, Align.center);

        Label.LabelStyle ls_title_column = new Label.LabelStyle(mFontManager.font_JandaManateeSolid_28, Color.WHITE);
        l_loading = new Label("Loading", ls_title_column);
        // Puts the label 10 units below the spinner's unscaled bottom edge, centred horizontally
        // by the label's own width.
        l_loading.setY(i_spin.getY() - l_loading.getHeight() - 10);
        l_loading.setX((Camera_Width - l_loading.getWidth()) / 2);

        mGroupLoading.addActor(i_spin);
        mGroupLoading.addActor(l_loading);
    }

    /**
     * A non-empty name replaces the stored user name; an empty one keeps the previous name. The
     * ranking screen is shown either way.
     */
    public void F_ShowRanking(String resultBuffer) {
        if (!resultBuffer.isEmpty() && !resultBuffer.equals("")) {
            mGameOption.setUserName(resultBuffer);
        }
        setScreen(screen_ranking);

    }

    /**
     * The flag is cleared before setScreen, so it is already false when setScreen calls the menu's
     * show.
     */
    public void F_ReloadMenuScreen() {
        screen_menu.acceptAnimationScreen = false;
        this.setScreen(this.screen_menu);
    }

}
