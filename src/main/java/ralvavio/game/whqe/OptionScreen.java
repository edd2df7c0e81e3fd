/*
 * Builds the game-setup screen as one Group on the shared mGame.mStage: three labels with
 * exclusive button pairs for category, level and mode, plus back and play buttons. Layout is
 * computed once by splitting a vertical band into three equal rows, one per setting. Button states
 * are seeded from mGame.mGameOption at construction, and each choice click writes its value
 * straight back there.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ralvavio.game.utils.GameOption;
import ralvavio.game.utils.MyBody;

public class OptionScreen implements Screen {

	WhoHasQuitEyes mGame;
	Group mGroup;
	MyBody b_catagory, b_level, b_mode;
	Image i_bg, i_text_catagory, i_text_level, i_text_mode;
	ImageButton ib_back, ib_next, ib_findtext, ib_findnumber, ib_easy, ib_hard,
			ib_1player, ib_2player;
	ButtonGroup bg_catagory, bg_level, bg_mode;

	public OptionScreen(WhoHasQuitEyes _mGame) {
		mGame = _mGame;
		mGroup = new Group();

		// The band is scaled from a 960-unit reference height. With Camera_Height 960 it runs from
		// 133 to 495, so each row is about 120.7 high.
		float bottom = mGame.Camera_Height / 960 * 133;
		float top = mGame.Camera_Height / 960 * 495;
		float rowHeight = (top - bottom) / 3;

		// Category is centred in the left half of the screen. Level and mode are right-aligned to
		// category's right edge, so all three labels end on one line.
		b_catagory = new MyBody(201 * mGame.Camera_Scale, 59
				* mGame.Camera_Scale);
		b_catagory.x = (mGame.Camera_Width / 2 - b_catagory.width) / 2;
		// Row k spans top - k*rowHeight up to top - (k-1)*rowHeight. Each label is centred
		// vertically in its row, then all are raised by the same fixed 85.
		b_catagory.y = top - rowHeight + (rowHeight - b_catagory.height) / 2
				+ 85;

		b_level = new MyBody(114 * mGame.Camera_Scale, 48 * mGame.Camera_Scale);
		b_level.x = b_catagory.x + b_catagory.width - b_level.width;
		b_level.y = top - 2 * rowHeight + (rowHeight - b_level.height) / 2 + 85;

		b_mode = new MyBody(125 * mGame.Camera_Scale, 48 * mGame.Camera_Scale);
		b_mode.x = b_catagory.x + b_catagory.width - b_mode.width;
		b_mode.y = top - 3 * rowHeight + (rowHeight - b_mode.height) / 2 + 85;

		i_bg = new Image(mGame.mAssetManager.getTexture("Images/bg_option.jpg"));
		i_text_catagory = new Image(
				mGame.mImageManager.findRegion("option_text_catagory"));
		i_text_level = new Image(
				mGame.mImageManager.findRegion("option_text_level"));
		i_text_mode = new Image(
				mGame.mImageManager.findRegion("option_text_mode"));

		i_bg.setPosition(0, 0);
		i_text_catagory.setPosition(b_catagory.x, b_catagory.y);
		i_text_level.setPosition(b_level.x, b_level.y);
		i_text_mode.setPosition(b_mode.x, b_mode.y);

		ib_back = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("option_b_back"),
				mGame.mImageManager
						.getTextureRegionDrawable("option_b_back_touch"));
		ib_back.setPosition(130, 100);
		ib_back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				// False makes the menu slide in from the right; the menu's show() resets it to
				// true afterwards.
				mGame.mGameOption.isAnimationLeftToRight = false;
				OptionScreen.this.hide();
				mGame.setScreen(mGame.screen_menu);
			}
		});

		ib_next = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("option_b_play"),
				mGame.mImageManager
						.getTextureRegionDrawable("option_b_play_touch"));
		ib_next.setPosition(334, 100);
		ib_next.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				OptionScreen.this.hide();
				mGame.setScreen(mGame.screen_gameplay);
			}
		});

		// The down drawable is null and the checked drawable is the active image, so the selected
		// choice of each pair shows highlighted.
		ib_findtext = new ImageButton(
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_findtext"), null,
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_findtext_active"));
		ib_findnumber = new ImageButton(
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_findnumber"),
				null,
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_findnumber_active"));
		ib_easy = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("option_bt_easy"),
				null,
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_easy_active"));
		ib_hard = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("option_bt_hard"),
				null,
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_hard_active"));
		ib_1player = new ImageButton(
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_1player"),
				null,
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_1player_active"));
		ib_2player = new ImageButton(
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_2player"),
				null,
				mGame.mImageManager
						.getTextureRegionDrawable("option_bt_2player_active"));

		// By default a ButtonGroup keeps exactly one button checked. Checking one unchecks the
		// other, and clicking the checked one leaves it checked.
		bg_catagory = new ButtonGroup(new ImageButton[] { ib_findtext,
				ib_findnumber });
		bg_level = new ButtonGroup(new ImageButton[] { ib_easy, ib_hard });
		bg_mode = new ButtonGroup(new ImageButton[] { ib_1player, ib_2player });

		// All six choice buttons put their left edge at the horizontal centre, forming one column
		// beside the labels.
		ib_findtext.setX(mGame.Camera_Width / 2);
		ib_findnumber.setX(mGame.Camera_Width / 2);
		ib_easy.setX(mGame.Camera_Width / 2);
		ib_hard.setX(mGame.Camera_Width / 2);
		ib_1player.setX(mGame.Camera_Width / 2);
		ib_2player.setX(mGame.Camera_Width / 2);
		// Two buttons share each row with three equal gaps: (rowHeight - 2 * height) / 3, about
		// 20.2 for a 120.7 row and a 30-high button. Buttons in a row are one gap apart, and pairs
		// are two gaps apart. Every step uses ib_findtext's height, and the same 85 offset as the
		// labels keeps each pair beside its label.
		float marginItem = (rowHeight - ib_findtext.getHeight() * 2) / 3;
		ib_findtext.setY(top - marginItem - ib_findtext.getHeight() + 85);
		ib_findnumber.setY(ib_findtext.getY() - marginItem
				- ib_findtext.getHeight());
		ib_easy.setY(ib_findnumber.getY() - 2 * marginItem
				- ib_findtext.getHeight());
		ib_hard.setY(ib_easy.getY() - marginItem - ib_findtext.getHeight());
		ib_1player.setY(ib_hard.getY() - 2 * marginItem
				- ib_findtext.getHeight());
		ib_2player.setY(ib_1player.getY() - marginItem
				- ib_findtext.getHeight());

		// Checked states are read from mGameOption only here. show() does not re-read them, so
		// later changes to the options made elsewhere are not reflected.
		if (mGame.mGameOption.getCatagory() == GameOption.Catagory.FindText) {
			ib_findtext.setChecked(true);
		} else {
			ib_findnumber.setChecked(true);
		}

		if (mGame.mGameOption.getLevel() == GameOption.Level.Easy) {
			ib_easy.setChecked(true);
		} else {
			ib_hard.setChecked(true);
		}

		if (mGame.mGameOption.getMode() == GameOption.Mode.OnePlayer) {
			ib_1player.setChecked(true);
		} else {
			ib_2player.setChecked(true);
		}

		ib_findtext.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				// The ButtonGroup handles the highlight; this listener only stores the choice,
				// including when the already-selected button is clicked again.
				mGame.mGameOption.setCatagory(GameOption.Catagory.FindText);
			}
		});

		ib_findnumber.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				mGame.mGameOption.setCatagory(GameOption.Catagory.FindNumber);
			}
		});

		ib_easy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				mGame.mGameOption.setLevel(GameOption.Level.Easy);
			}
		});

		ib_hard.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				mGame.mGameOption.setLevel(GameOption.Level.Hard);
			}
		});

		ib_1player.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				mGame.mGameOption.setMode(GameOption.Mode.OnePlayer);
			}
		});

		ib_2player.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mAudioManager.PlaySoundClick();
				mGame.mGameOption.setMode(GameOption.Mode.TwoPlayer);
			}
		});

		mGroup.addActor(i_bg);
		mGroup.addActor(i_text_catagory);
		mGroup.addActor(i_text_level);
		mGroup.addActor(i_text_mode);
		mGroup.addActor(ib_back);
		mGroup.addActor(ib_next);
		mGroup.addActor(ib_findtext);
		mGroup.addActor(ib_findnumber);
		mGroup.addActor(ib_easy);
		mGroup.addActor(ib_hard);
		mGroup.addActor(ib_1player);
		mGroup.addActor(ib_2player);

	}

	@Override
	public void render(float delta) {

	}

	@Override
	public void resize(int width, int height) {
		// This updates the viewport of the stage shared with the other screens, not one owned by
		// this screen.
		mGame.mStage.getViewport().update(width, height);
	}

	@Override
	public void show() {
		mGame.mGameOption.mScreenType = GameOption.ScreenType.Option;
		// Unlike the menu, this screen animates on every show. The group starts one screen width
		// to the left, or just past the right edge when the flag is false, and reaches (0, 0) in
		// half a second.
		if (mGame.mGameOption.isAnimationLeftToRight) {
			mGroup.setPosition(-mGame.Camera_Width, 0);
		} else {
			mGroup.setPosition(mGame.Camera_Width + 1, 0);
		}
		mGroup.addAction(Actions.moveTo(0, 0, 0.5f));
		mGame.mStage.addActor(mGroup);
		// Resets the direction, so only the showing right after a screen sets false enters from
		// the right.
		mGame.mGameOption.isAnimationLeftToRight = true;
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
