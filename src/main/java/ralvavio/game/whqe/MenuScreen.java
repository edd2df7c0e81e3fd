/*
 * Builds the main menu as one scene2d Group with a background, five stacked navigation buttons and
 * two toggles for music and sound, all placed once in the constructor from mGame's camera size and
 * scale. show() attaches the group to the shared mGame.mStage, sliding it in from either side, and
 * hide() detaches it. Each navigation click hides the menu before asking mGame for another screen.
 * The toggles write into mGame.mGameOption, which show() reads back so the icons match the stored
 * settings.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import ralvavio.game.utils.GameOption;

public class MenuScreen implements Screen {
	WhoHasQuitEyes mGame = null;
	/**
	 * When false, the next show() skips the slide-in and sets this back to true, so one skip lasts
	 * for a single showing.
	 */
	public Boolean acceptAnimationScreen = true;
	Image i_bg;
	ImageButton ib_play;
	ImageButton ib_ranking;
	ImageButton ib_help;
	ImageButton ib_moreapp;
	ImageButton ib_about;
	ImageButton ib_music;
	ImageButton ib_sound;
	Group mGroup;

	public MenuScreen(WhoHasQuitEyes _mGame) {
		mGame = _mGame;

		float menu_top_y = (353 * mGame.Camera_Scale_y); // Tile top
		float menu_magin = 9 * mGame.Camera_Scale_y; // khoang cach giua cac
														// thumb

		i_bg = new Image(mGame.mImageManager.menu_t_bg);
		i_bg.setPosition(0, 0);

		ib_play = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				mGame.mImageManager.menu_t_play)),
				new TextureRegionDrawable(new TextureRegion(
						mGame.mImageManager.menu_t_play_touch)));
		// Buttons stack downward from menu_top_y, measured from the top of the screen: row k's
		// bottom edge is Camera_Height - (menu_top_y + k * (menu_magin + button height)). With
		// Camera_Scale_y 1, Camera_Height 960 and an 80-high button, play sits at 960 - (353 + 9 +
		// 80) = 518 and ranking at 429. Later rows reuse ib_play's x and height, so spacing stays
		// even only while all five images match its size.
		ib_play.setPosition((mGame.Camera_Width - ib_play.getWidth()) / 2,
				mGame.Camera_Height
						- (menu_top_y + menu_magin + ib_play.getHeight()));
		ib_play.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				MenuScreen.this.hide();
				mGame.setScreen(mGame.screen_option);
			}
		});

		ib_ranking = new ImageButton(new TextureRegionDrawable(
				new TextureRegion(mGame.mImageManager.menu_t_ranking)),
				new TextureRegionDrawable(new TextureRegion(
						mGame.mImageManager.menu_t_ranking_touch)));
		ib_ranking.setPosition(ib_play.getX(),
				mGame.Camera_Height
						- (menu_magin * 2 + menu_top_y + ib_play.getHeight()
								* 2));
		ib_ranking.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MenuScreen.this.hide();
				mGame.mAudioManager.PlaySoundClick();
				// A non-empty stored user name goes straight to the ranking screen. An empty one
				// marks the screen type InputName and asks mLeaderboard for a name instead. hide()
				// has already removed the menu group in both branches.
				if (!mGame.mGameOption.getUserName().equals("")) {
					mGame.setScreen(mGame.screen_ranking);
				} else {
					mGame.mGameOption.mScreenType = GameOption.ScreenType.InputName;
					mGame.mLeaderboard.F_ShowInputName();
				}
			}
		});

		ib_help = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				mGame.mImageManager.menu_t_help)),
				new TextureRegionDrawable(new TextureRegion(
						mGame.mImageManager.menu_t_help_touch)));
		ib_help.setPosition(ib_play.getX(),
				mGame.Camera_Height
						- (menu_magin * 3 + menu_top_y + ib_play.getHeight()
								* 3));
		ib_help.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MenuScreen.this.hide();
				mGame.mAudioManager.PlaySoundClick();
				mGame.setScreen(mGame.screen_help);
			}
		});

		ib_moreapp = new ImageButton(new TextureRegionDrawable(
				new TextureRegion(mGame.mImageManager.menu_t_moreapp)),
				new TextureRegionDrawable(new TextureRegion(
						mGame.mImageManager.menu_t_moreapp_tocuh)));
		ib_moreapp.setPosition(ib_play.getX(),
				mGame.Camera_Height
						- (menu_magin * 4 + menu_top_y + ib_play.getHeight()
								* 4));
		ib_moreapp.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Neither hides the menu nor changes screens, so the menu stays on the stage while
				// the store opens.
				mGame.mAudioManager.PlaySoundClick();
				mGame.mLeaderboard.F_OpenMoreAppStore();
			}
		});

		ib_about = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				mGame.mImageManager.menu_t_about)),
				new TextureRegionDrawable(new TextureRegion(
						mGame.mImageManager.menu_t_about_touch)));
		ib_about.setPosition(ib_play.getX(),
				mGame.Camera_Height
						- (menu_magin * 5 + menu_top_y + ib_play.getHeight()
								* 5));
		ib_about.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				MenuScreen.this.hide();
				mGame.setScreen(mGame.screen_about);
			}
		});

		// Up and down share one icon and the checked drawable is the off icon, so checked means
		// muted.
		ib_music = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("menu_music"),
				mGame.mImageManager.getTextureRegionDrawable("menu_music"),
				mGame.mImageManager.getTextureRegionDrawable("menu_music_off"));
		ib_music.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Button's own click handling, added when the button is built, runs before this
				// listener and has already flipped the checked state, so the new setting is the
				// inverse of isChecked(). PlayMusicBackground runs only after the option is
				// stored.
				mGame.mGameOption.setMusic(!ib_music.isChecked());
				mGame.mAudioManager.PlayMusicBackground(false);
			}
		});

		ib_sound = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("menu_sound"),
				mGame.mImageManager.getTextureRegionDrawable("menu_sound"),
				mGame.mImageManager.getTextureRegionDrawable("menu_sound_off"));
		ib_sound.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mGameOption.setSound(!ib_sound.isChecked());
				mGame.mAudioManager.PlaySoundClick();
			}
		});

		// With Align.center the point is the button's centre. x = 58 + width/2 puts the sound
		// button's left edge at 58 and the music button's at 515, both centred on the play
		// button's row.
		ib_sound.setPosition(58 + ib_sound.getWidth() / 2,
				ib_play.getY(Align.center), Align.center);
		ib_music.setPosition(515 + ib_music.getWidth() / 2,
				ib_play.getY(Align.center), Align.center);

		mGroup = new Group();
		mGroup.addActor(i_bg);
		mGroup.addActor(ib_play);
		mGroup.addActor(ib_ranking);
		mGroup.addActor(ib_help);
		mGroup.addActor(ib_moreapp);
		mGroup.addActor(ib_about);
		mGroup.addActor(ib_music);
		mGroup.addActor(ib_sound);

	}

	@Override
	public void render(float delta) {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		mGame.mGameOption.mScreenType = GameOption.ScreenType.Menu;
		// setChecked does not trigger the ClickListeners, so syncing the icons here writes nothing
		// back to the options.
		ib_music.setChecked(!mGame.mGameOption.getMusic());
		ib_sound.setChecked(!mGame.mGameOption.getSound());
		if (acceptAnimationScreen) {
			if (mGame.mGameOption.isAnimationLeftToRight) {
				mGroup.setPosition(-mGame.Camera_Width, 0);
			} else {
				mGroup.setPosition(mGame.Camera_Width + 1, 0);
			}
			mGroup.addAction(Actions.moveTo(0, 0, 0.5f));
		} else {
			acceptAnimationScreen = true;
		}
		mGame.mStage.addActor(mGroup);
		// Direction resets after every show, so a screen wanting a right-to-left entrance must set
		// false just before switching here.
		mGame.mGameOption.isAnimationLeftToRight = true;
		mGame.mAudioManager.PlayMusicBackground(false);
	}

	@Override
	public void hide() {
		mGroup.remove();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
