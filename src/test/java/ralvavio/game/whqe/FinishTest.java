/*
 * Plays rounds to the finish screen and checks what it shows. For one player that is the category,
 * level, time, best time, score and hearts; for two players, the scores, time, cup and the banner
 * that slides across. Play again and back must both leave the screen.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import ralvavio.game.utils.GameOption.PlayerInformation;

public class FinishTest extends ScreenTest {
	String text(com.badlogic.gdx.scenes.scene2d.ui.Label label) {
		return label.getText().toString();
	}

	/**
	 * True when the image shows the named atlas region.
	 */
	boolean heart(com.badlogic.gdx.scenes.scene2d.ui.Image image, String region) {
		return shows((TextureRegionDrawable) image.getDrawable(), region);
	}

	/** Both players tap three wrong items and so lose all their hearts. */
	void bothMissEveryHeart() {
		// Items 5 to 7 are never next while both scores stay low, so each pair of taps costs each
		// player a heart; three pairs empty both.
		for (int i = 5; i < 8; i++) {
			tap(item(i, true));
			tap(item(i, false));
		}
	}

	@Test
	public void onePlayerShowsTheRoundAndTheRecordThenBackAndPlayAgain() {
		startToMenu();
		playRound(game.screen_option.ib_hard);
		// One wrong tap before all 26 letters are found leaves two hearts, so the first heart
		// shows black and the other two red.
		tap(item(3, false));
		findUpTo(26);
		FinishScreen finish = game.screen_finish;
		assertSame(finish, game.getScreen());
		PlayerInformation p1 = game.mGameOption.mPlayer1;
		assertEquals("FIND TEXT", text(finish.l_catagory));
		assertEquals("Hard", text(finish.l_oneplayer_level));
		assertEquals(finish.F_GetTimeString(p1.mTime), text(finish.l_oneplayer_time));
		assertEquals(finish.F_GetTimeString(game.mGameOption.getBestTime()), text(finish.l_oneplayer_besttime));
		assertEquals("26", text(finish.l_oneplayer_totalscore));
		assertTrue(heart(finish.i_heart_1, "finish_heart_black"));
		assertTrue(heart(finish.i_heart_2, "finish_heart_read") && heart(finish.i_heart_3, "finish_heart_read"));
		assertTrue(onStage(finish.table_1player));
		assertFalse(onStage(finish.table_2player));

		tap(finish.ib_playagain);
		show(game.screen_gameplay);
		// Play again must start a fresh round with full hearts and a zero score.
		assertEquals(3, p1.mHeart);
		assertEquals(0, p1.mScore);
		findUpTo(26);
		tap(finish.ib_back);
		show(game.screen_menu);
		assertFalse(onStage(finish.mGroup));
	}

	@Test
	public void twoPlayersShowBothResultsTheCupAndTheBanner() {
		startToMenu();
		playRound(game.screen_option.ib_2player);
		// Player 1 finds one item before both lose their hearts, so the result is 1 to 0 for
		// player 1.
		tap(item(0, false));
		bothMissEveryHeart();
		FinishScreen finish = game.screen_finish;
		assertSame(finish, game.getScreen());
		assertEquals("1", text(finish.l_twoplayer_score1));
		assertEquals("0", text(finish.l_twoplayer_score2));
		assertEquals(finish.F_GetTimeString(game.mGameOption.mPlayer2.mTime), text(finish.l_twoplayer_time2));
		assertTrue(onStage(finish.i_cup));
		assertEquals(663, finish.i_cup.getY(), 0);
		assertSame(game.mImageManager.finish_t_player1win,
				((TextureRegionDrawable) finish.i_win_text.getDrawable()).getRegion().getTexture());
		// The banner slides in, then out past the right edge.
		frames(20);
		// Comparing x with -640 and then with 640 follows the banner across the 640 wide screen
		// from left to right.
		assertTrue(finish.table_animate_win.getX() > -640);
		frameUntil(() -> finish.table_animate_win.getX() > 640);

		// A tie shows the battle banner and no cup.
		tap(finish.ib_playagain);
		show(game.screen_gameplay);
		// Neither player finds an item this time, so both end on 0.
		bothMissEveryHeart();
		assertSame(finish, game.getScreen());
		assertFalse(onStage(finish.i_cup));
		assertSame(game.mImageManager.finish_t_battle,
				((TextureRegionDrawable) finish.i_win_text.getDrawable()).getRegion().getTexture());

		// Playing again before the banner is out leaves only the new slide on it.
		tap(finish.ib_playagain);
		show(game.screen_gameplay);
		bothMissEveryHeart();
		// A single action means the older slide was cleared before the new one began.
		assertEquals(1, finish.table_animate_win.getActions().size);
	}
}
