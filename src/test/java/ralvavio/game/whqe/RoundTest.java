/*
 * Plays rounds through the real screens using ScreenTest's helpers. item finds a button by its
 * place in the finding order and, in two-player mode, by which half of the screen it sits on. The
 * tests cover finding in order, wrong taps and hearts, pausing, two-player endings and the Find
 * Number board layout. Each test checks score, hearts, time and the switch to the finish screen.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import ralvavio.game.utils.GameOption.PlayerInformation;
import ralvavio.game.utils.MyTextButton;

public class RoundTest extends ScreenTest {
	@Test
	public void onePlayerRoundInOrderReachesFinishAndKeepsTheBest() {
		startToMenu();
		playRound();
		// One button per letter, A to Z, in a one-player Find Text round.
		assertEquals(26, game.screen_gameplay.mGroupItems.getChildren().size);
		for (int i = 0; i < 26; i++) {
			MyTextButton tb = item(i, false);
			assertEquals(String.valueOf((char) ('A' + i)), tb.getText().toString());
			tap(tb);
			// The 26th tap ends the round and leaves the gameplay screen, so its checked state is
			// not tested.
			if (i < 25) {
				assertTrue(tb.isChecked());
			}
		}
		assertSame(game.screen_finish, game.getScreen());
		PlayerInformation p1 = game.mGameOption.mPlayer1;
		assertEquals(26, p1.mScore);
		// No wrong tap was made, so all three hearts are left.
		assertEquals(3, p1.mHeart);
		assertTrue(p1.mTime > 0);
		assertEquals(26, game.mGameOption.getBestScore());
		// With no earlier record, this round becomes the best, time included.
		assertEquals(p1.mTime, game.mGameOption.getBestTime());
		assertFalse(onStage(game.screen_gameplay.mGroup));
	}

	@Test
	public void wrongTapCostsAHeartAndTheItemStaysToBeFound() {
		startToMenu();
		playRound();
		// B before A is out of order, so the tap counts as wrong.
		MyTextButton b = item(1, false);
		tap(b);
		assertEquals(2, game.mGameOption.mPlayer1.mHeart);
		// The lost heart turns black from the left, as on the finish screen.
		assertTrue(shows((TextureRegionDrawable) game.screen_gameplay.i_heart[0][0].getDrawable(), "finish_heart_black"));
		assertTrue(shows((TextureRegionDrawable) game.screen_gameplay.i_heart[0][2].getDrawable(), "finish_heart_read"));
		// Once the wrong-tap feedback has played out over 30 frames, B is unchecked and still on
		// the board.
		frames(30);
		assertFalse(b.isChecked());
		assertTrue(b.isVisible() && onStage(b));
		tap(item(0, false));
		tap(b);
		assertTrue(b.isChecked());
		// A and B are found, one point each.
		assertEquals(2, game.mGameOption.mPlayer1.mScore);
		// A found item takes no more taps.
		tap(b);
		assertEquals(2, game.mGameOption.mPlayer1.mHeart);
		assertEquals(2, game.mGameOption.mPlayer1.mScore);
	}

	@Test
	public void pausedRoundGoesOnWithoutTheTimeAway() {
		startToMenu();
		playRound();
		int played = soundsPlayed();
		tap(item(0, false));
		// Each tap plays exactly one sound.
		assertEquals(played + 1, soundsPlayed());
		game.pause();
		// Read after pause, so only time that passes after resume should add to it.
		long time = game.mGameOption.mPlayer1.mTime;
		sleep(1000);
		game.resume();
		frames(2);
		// The second slept while paused must not be counted; the 500 ms limit leaves room for the
		// two frames.
		assertTrue(game.mGameOption.mPlayer1.mTime - time < 500);
		tap(item(1, false));
		assertEquals(2, game.mGameOption.mPlayer1.mScore);
	}

	@Test
	public void threeWrongTapsEndTheRound() {
		startToMenu();
		playRound();
		// Three taps out of order, each costing one heart.
		tap(item(5, false));
		tap(item(6, false));
		assertSame(game.screen_gameplay, game.getScreen());
		tap(item(7, false));
		assertSame(game.screen_finish, game.getScreen());
		assertEquals(0, game.mGameOption.mPlayer1.mHeart);
		// No item was found, so the best score stays 0.
		assertEquals(0, game.mGameOption.getBestScore());
	}

	@Test
	public void twoPlayerRoundEndsWhenPlayerTwoFindsEveryItemFirst() {
		startToMenu();
		playRound(game.screen_option.ib_2player);
		// Two boards of 26 letters, one per player.
		assertEquals(52, game.screen_gameplay.mGroupItems.getChildren().size);
		tap(item(0, false));
		for (int i = 0; i < 26; i++) {
			// Player 2 finds all 26 on the upper board, which ends the round even though player 1
			// has found only A.
			tap(item(i, true));
		}
		assertSame(game.screen_finish, game.getScreen());
		assertEquals(1, game.mGameOption.mPlayer1.mScore);
		assertEquals(26, game.mGameOption.mPlayer2.mScore);
	}

	@Test
	public void findNumberBoardsHoldOneToFortyOrEightyWithoutOverlap() {
		startToMenu();
		playRound(game.screen_option.ib_findnumber);
		assertEquals(40, game.screen_gameplay.mGroupItems.getChildren().size);
		// Find Number on Easy for one player numbers 1 to 40, so place 39 shows "40".
		assertEquals("40", item(39, false).getText().toString());
		// Back returns to the options, where Find Number is expected to stay chosen.
		back();
		show(game.screen_option);
		tap(game.screen_option.ib_hard);
		tap(game.screen_option.ib_2player);
		tap(game.screen_option.ib_next);
		show(game.screen_gameplay);
		// Hard with two players gives 80 numbers on each of two boards.
		assertEquals(160, game.screen_gameplay.mGroupItems.getChildren().size);
		assertNotNull(item(79, true));
		// Every item must lie inside this 600 by 800 area starting at (20, 80), and no two items
		// may overlap. libGDX's overlaps uses strict comparisons, so items that only touch at an
		// edge pass.
		Rectangle board = new Rectangle(20, 80, 600, 800);
		Actor[] items = game.screen_gameplay.mGroupItems.getChildren().toArray(Actor.class);
		for (Actor a : items) {
			Rectangle r = new Rectangle(a.getX(), a.getY(), a.getWidth(), a.getHeight());
			assertTrue(board.contains(r));
			for (Actor b : items) {
				assertTrue(a == b || !r.overlaps(new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight())));
			}
		}
	}
}
