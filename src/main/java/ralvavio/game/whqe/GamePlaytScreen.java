/*
 * Runs one round of the tap-in-order game on the shared stage. show() resets both players, picks
 * the item count from category and level, and lays one shuffled board per player. render() adds
 * real elapsed milliseconds to each player's clock and refreshes the info bars. Each item's click
 * listener calls F_TouchItem, which raises the score on the right item or takes a heart on a wrong
 * one, and calls F_FinishGame once a board is complete or every playing player is out of hearts.
 * The shared game state, also set by pause, resume and hide, decides whether time runs.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import ralvavio.game.utils.GameOption;
import ralvavio.game.utils.GameOption.Catagory;
import ralvavio.game.utils.GameOption.Level;
import ralvavio.game.utils.GameOption.MyGameState;
import ralvavio.game.utils.GameOption.PlayerInformation;
import ralvavio.game.utils.MyTextButton;
import ralvavio.game.utils.MyTextClickListenner;

/**
 * The round. Each player taps the items of a board in order (A to Z, or 1 to 40 / 80); a wrong
 * tap costs a heart. The backgrounds and the players' time, score and hearts are built once; the
 * boards are laid anew in show().
 */
public class GamePlaytScreen implements Screen {
	/**
	 * The owning game; the stage, asset, image, font and audio managers, the options and the other
	 * screens are all reached through it.
	 */
	WhoHasQuitEyes mGame;
	/**
	 * Root of everything this screen puts on the stage, so show() can refill it and hide() can
	 * take the whole round off the stage in one step.
	 */
	Group mGroup;
	/**
	 * Holds only the item buttons of both boards, so one clear() drops the last round's items and
	 * their listeners.
	 */
	Group mGroupItems;
	Image i_bg_top_1player, i_bg_center_1player, i_bg_top, i_bg_bottom, i_bg_center,
			i_border_left, i_border_right;
	// Index 0 is player 1, index 1 is player 2.
	Group[] g_info = new Group[2];
	Label[] l_time = new Label[2];
	Label[] l_score = new Label[2];
	/**
	 * Three hearts per player; F_UpdatePlayer swaps their drawables rather than adding or removing
	 * images.
	 */
	Image[][] i_heart = new Image[2][3];
	Drawable d_heart_red, d_heart_black;
	TextButtonStyle tbs_item;
	/**
	 * Items per board, set in show(): 26 letters for FindText, otherwise 40 on Easy and 80 on any
	 * other level. A player's board is complete when its score reaches this.
	 */
	int mItemCount;
	/**
	 * Clock point up to which time has been credited to the players; it is reset when play starts
	 * or resumes, so time spent paused is not counted.
	 */
	long mTimeLast;

	public GamePlaytScreen(WhoHasQuitEyes _mGame) {
		mGame = _mGame;
		mGroup = new Group();
		mGroupItems = new Group();

		i_bg_top_1player = new Image(mGame.mAssetManager.getTexture("Images/Play/play_bg_top_1player.jpg"));
		i_bg_center_1player = new Image(mGame.mAssetManager.getTexture("Images/Play/play_bg_center_1player.jpg"));
		i_bg_top = new Image(mGame.mAssetManager.getTexture("Images/Play/play_bg_top.jpg"));
		i_bg_bottom = new Image(mGame.mAssetManager.getTexture("Images/Play/play_bg_bottom.jpg"));
		i_bg_center = new Image(mGame.mAssetManager.getTexture("Images/Play/play_bg_center.jpg"));
		i_border_left = new Image(mGame.mAssetManager.getTexture("Images/Play/play_border_left.jpg"));
		i_border_right = new Image(mGame.mAssetManager.getTexture("Images/Play/play_border_right.jpg"));

		// One player: the info bar on top, the board under it. Two players: player 1's bar at the
		// bottom, player 2's on top, the boards between them.
		i_bg_top_1player.setPosition(0, mGame.Camera_Height - i_bg_top_1player.getHeight());
		i_bg_center_1player.setPosition(0, 0);
		i_bg_top.setPosition(0, mGame.Camera_Height - i_bg_top.getHeight());
		i_bg_bottom.setPosition(0, 0);
		// The two-player centre area starts where the bottom bar ends.
		i_bg_center.setPosition(0, i_bg_bottom.getHeight());
		i_border_left.setPosition(0, 0);
		// Anchored to the right edge by subtracting its own width: with a 640 wide camera and a 20
		// wide border it sits at x = 620.
		i_border_right.setPosition(mGame.Camera_Width - i_border_right.getWidth(), 0);

		d_heart_red = mGame.mImageManager.getTextureRegionDrawable("finish_heart_read");
		d_heart_black = mGame.mImageManager.getTextureRegionDrawable("finish_heart_black");
		LabelStyle ls_info = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_28, Color.WHITE);
		// Both players' bars are built even for one-player rounds; show() then adds only player
		// 1's.
		for (int p = 0; p < 2; p++) {
			g_info[p] = new Group();
			l_time[p] = new Label("00:00", ls_info);
			l_time[p].setPosition(60, 20);
			l_score[p] = new Label("0", ls_info);
			l_score[p].setPosition(280, 20);
			g_info[p].addActor(l_time[p]);
			g_info[p].addActor(l_score[p]);
			for (int h = 0; h < 3; h++) {
				i_heart[p][h] = new Image(d_heart_red);
				// Hearts sit 55 units apart from x = 420, so they land at 420, 475 and 530 inside
				// the bar.
				i_heart[p][h].setPosition(420 + h * 55, 10);
				g_info[p].addActor(i_heart[p][h]);
			}
		}

		// Items show their normal look, the pressed one while touched and the found one once
		// checked.
		tbs_item = new TextButtonStyle(mGame.mImageManager.getTextureRegionDrawable("play_item"),
				mGame.mImageManager.getTextureRegionDrawable("play_item_touch"),
				mGame.mImageManager.getTextureRegionDrawable("play_item_found"),
				mGame.mFontManager.font_JandaManateeSolid_28);
		// Item labels draw in black over the item images.
		tbs_item.fontColor = Color.BLACK;
	}

	@Override
	public void render(float delta) {
		// Time runs only in the play state, so pause, finish and hide all freeze both clocks.
		if (mGame.mGameOption.mGameState == MyGameState.isPlay) {
			// Adding exactly the measured span to mTimeLast, instead of reading the clock a second
			// time, leaves no milliseconds uncounted between frames.
			long passed = TimeUtils.timeSinceMillis(mTimeLast);
			mTimeLast += passed;
			F_UpdatePlayer(0, mGame.mGameOption.mPlayer1, passed);
			// Player 2's bar is updated only in two-player mode, where it is on the stage.
			if (mGame.mGameOption.getMode() == GameOption.Mode.TwoPlayer) {
				F_UpdatePlayer(1, mGame.mGameOption.mPlayer2, passed);
			}
		}
	}

	/**
	 * Runs the player's time while it still has a heart, and shows its time, score and hearts: each
	 * lost heart turns one more black from the left, as on the finish screen.
	 */
	void F_UpdatePlayer(int p, PlayerInformation player, long passed) {
		// A player with no hearts keeps the time it had when its last heart went, while the other
		// player may still be playing.
		if (player.mHeart > 0) {
			player.mTime += passed;
		}
		l_time[p].setText(mGame.screen_finish.F_GetTimeString(player.mTime));
		l_score[p].setText(String.valueOf(player.mScore));
		for (int h = 0; h < 3; h++) {
			// With 1 heart left, 3 - 1 = 2, so hearts 0 and 1 turn black and heart 2 stays red.
			i_heart[p][h].setDrawable(h < 3 - player.mHeart ? d_heart_black : d_heart_red);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		mGame.mGameOption.mScreenType = GameOption.ScreenType.GamePlay;
		// Both players are reset whatever the mode, so scores, hearts and times never carry over
		// from the last round.
		mGame.mGameOption.mPlayer1.F_Reset();
		mGame.mGameOption.mPlayer2.F_Reset();

		if (mGame.mGameOption.getCatagory() == Catagory.FindText) {
			mItemCount = 26;
		} else {
			mItemCount = mGame.mGameOption.getLevel() == Level.Easy ? 40 : 80;
		}

		// Clearing both groups removes the last round's backgrounds, items and listeners before
		// the new layout is built.
		mGroup.clear();
		mGroupItems.clear();
		// Boards span the width between the two borders.
		float left = i_border_left.getWidth();
		float width = mGame.Camera_Width - left - i_border_right.getWidth();
		if (mGame.mGameOption.getMode() == GameOption.Mode.OnePlayer) {
			mGroup.addActor(i_bg_center_1player);
			mGroup.addActor(i_bg_top_1player);
			// Player 1's bar sits on the top background, and the single board fills the height
			// below it.
			g_info[0].setPosition(0, i_bg_top_1player.getY());
			mGroup.addActor(g_info[0]);
			F_CreateBoard(mGame.mGameOption.mPlayer1, left, 0, width, i_bg_top_1player.getY());
		} else {
			mGroup.addActor(i_bg_center);
			mGroup.addActor(i_bg_bottom);
			mGroup.addActor(i_bg_top);
			// Player 1's bar is at the bottom of the screen, player 2's on the top background.
			g_info[0].setPosition(0, 0);
			g_info[1].setPosition(0, i_bg_top.getY());
			mGroup.addActor(g_info[0]);
			mGroup.addActor(g_info[1]);
			// Each board gets half the centre area: player 1 the lower half, player 2 the upper.
			float half = i_bg_center.getHeight() / 2;
			F_CreateBoard(mGame.mGameOption.mPlayer1, left, i_bg_center.getY(), width, half);
			F_CreateBoard(mGame.mGameOption.mPlayer2, left, i_bg_center.getY() + half, width, half);
		}
		mGroup.addActor(i_border_left);
		mGroup.addActor(i_border_right);
		// Added after the backgrounds and borders so the items draw above them.
		mGroup.addActor(mGroupItems);
		mGame.mStage.addActor(mGroup);

		mGame.mGameOption.mGameState = MyGameState.isPlay;
		// Starting the clock only now keeps the time spent building the boards out of the players'
		// times.
		mTimeLast = TimeUtils.millis();
		mGame.mAudioManager.PlayMusicBackground(true);
		mGame.mAudioManager.PlaySoundCountTime();
	}

	/**
	 * Lays every item in its own cell of a grid over the board, the cells taken in shuffled
	 * order.
	 */
	void F_CreateBoard(final PlayerInformation player, float x, float y, float width, float height) {
		// Columns are chosen so cells come out near square. For 40 items on a 600 by 800 area,
		// sqrt(40 * 600 / 800) = sqrt(30) ≈ 5.48 gives 6 columns, and ceil(40 / 6) gives 7 rows.
		int cols = (int) Math.ceil(Math.sqrt(mItemCount * width / height));
		int rows = (int) Math.ceil((float) mItemCount / cols);
		float cellWidth = width / cols;
		float cellHeight = height / rows;
		// Items are square and 6 units smaller than the smaller cell side; in the example cells
		// are 100 by about 114, so items are 94 by 94.
		float size = Math.min(cellWidth, cellHeight) - 6;

		// cols * rows can exceed the item count (42 cells for 40 items in the example), so
		// shuffling every cell leaves the spare cells empty at random places.
		Array<Integer> cells = new Array<Integer>();
		for (int i = 0; i < cols * rows; i++) {
			cells.add(i);
		}
		cells.shuffle();

		for (int i = 0; i < mItemCount; i++) {
			// Item i shows the letter 'A' + i for FindText (0 is A, 25 is Z), or the number i + 1
			// otherwise.
			String text = mGame.mGameOption.getCatagory() == Catagory.FindText ? String
					.valueOf((char) ('A' + i)) : String.valueOf(i + 1);
			MyTextButton tb_item = new MyTextButton(text, tbs_item);
			// The item's order, compared with the player's score to decide whether a tap is right.
			tb_item.mPosition = i;
			tb_item.setSize(size, size);
			int cell = cells.get(i);
			// cell % cols gives the column and cell / cols the row, counted up from y; the added
			// half-gap centres the item in its cell.
			tb_item.setPosition(x + (cell % cols) * cellWidth + (cellWidth - size) / 2, y
					+ (cell / cols) * cellHeight + (cellHeight - size) / 2);
			// The listener captures this board's player, so a tap always scores for the player
			// whose board holds the item.
			tb_item.addListener(new MyTextClickListenner(tb_item) {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					F_TouchItem(player, (MyTextButton) getTextButton());
				}
			});
			mGroupItems.addActor(tb_item);
		}
	}

	/**
	 * The player's next item is the one whose position equals its score.
	 */
	void F_TouchItem(PlayerInformation player, MyTextButton tb_item) {
		// Taps after the round stopped, or by a player with no hearts left, change nothing;
		// unchecking undoes the toggle the button's own click may have made.
		if (mGame.mGameOption.mGameState != MyGameState.isPlay || player.mHeart < 1) {
			tb_item.setChecked(false);
			return;
		}
		// The score counts found items, so the next item is the one whose position equals it: with
		// a score of 3, only position 3 (letter D or number 4) is right.
		if (tb_item.mPosition == player.mScore) {
			// The letter and number sounds don't check the sound setting themselves.
			if (mGame.mGameOption.getSound()) {
				if (mGame.mGameOption.getCatagory() == Catagory.FindText) {
					// The letter sound is looked up by the lowercase text.
					mGame.mAudioManager.PlaySoundText(tb_item.getText().toString().toLowerCase());
				} else {
					mGame.mAudioManager.PlaySoundNumber(tb_item.getText().toString());
				}
			}
			player.mScore++;
			// The found look stays, and disabling touch keeps a second tap on a found item from
			// counting as a wrong one.
			tb_item.setChecked(true);
			tb_item.setTouchable(Touchable.disabled);
		} else {
			mGame.mAudioManager.PlaySoundClickWrong();
			player.mHeart--;
			// The wrong item is unchecked so the click's toggle does not leave it looking found.
			tb_item.setChecked(false);
			tb_item.F_StartAnimateTouchWrong();
		}

		boolean isTwoPlayer = mGame.mGameOption.getMode() == GameOption.Mode.TwoPlayer;
		// In one-player mode player 1 running out of hearts ends the round; in two-player mode
		// both players must be out.
		boolean noHeart = mGame.mGameOption.mPlayer1.mHeart < 1
				&& (!isTwoPlayer || mGame.mGameOption.mPlayer2.mHeart < 1);
		// Either player completing its board ends the round for both.
		if (player.mScore == mItemCount || noHeart) {
			F_FinishGame();
		}
	}

	void F_FinishGame() {
		GameOption mGameOption = mGame.mGameOption;
		// Stopping first makes render and any later tap ignore the board while the finish screen
		// comes up.
		mGameOption.mGameState = MyGameState.isStop;
		mGame.mAudioManager.PlaySoundGameFinish();
		mGameOption.setBestScore();
		// The hard-level bests of both categories are sent only when a user name is set, with
		// times divided by 1000 into whole seconds.
		if (!mGameOption.getUserName().equals("")) {
			// The answer is not waited for.
			mGame.mNetwork.F_SubmitBestScore(mGame.mLeaderboard.F_GetDeviceID(), mGameOption.getUserName(),
					mGameOption.getBestTime(Catagory.FindText, Level.Hard) / 1000,
					mGameOption.getBestScore(Catagory.FindText, Level.Hard),
					mGameOption.getBestTime(Catagory.FindNumber, Level.Hard) / 1000,
					mGameOption.getBestScore(Catagory.FindNumber, Level.Hard),
					new Net.HttpResponseListener() {
						@Override
						public void handleHttpResponse(Net.HttpResponse httpResponse) {
						}

						@Override
						public void failed(Throwable t) {
						}

						@Override
						public void cancelled() {
						}
					});
		}
		// Switching screens calls hide() on this screen, which takes the round off the stage.
		mGame.setScreen(mGame.screen_finish);
	}

	@Override
	public void hide() {
		// Removing the root group takes every piece of the round off the stage, and the state
		// change stops the clocks.
		mGroup.remove();
		mGame.mGameOption.mGameState = MyGameState.isStop;
	}

	/**
	 * The round waits while the app is away; its time goes on from the return.
	 */
	@Override
	public void pause() {
		// Only a running round is paused, so resume cannot turn a finished round back into play.
		if (mGame.mGameOption.mGameState == MyGameState.isPlay) {
			mGame.mGameOption.mGameState = MyGameState.isPause;
		}
	}

	@Override
	public void resume() {
		if (mGame.mGameOption.mGameState == MyGameState.isPause) {
			mGame.mGameOption.mGameState = MyGameState.isPlay;
			// Restarting the clock here keeps the time away out of the players' times.
			mTimeLast = TimeUtils.millis();
		}
	}

	@Override
	public void dispose() {
	}
}
