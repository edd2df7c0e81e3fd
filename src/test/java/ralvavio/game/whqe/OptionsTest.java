/*
 * Checks that each option tap is stored at once, that a new start shows the stored choices
 * checked, and that next opens the round.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ralvavio.game.utils.GameOption.Catagory;
import ralvavio.game.utils.GameOption.Level;
import ralvavio.game.utils.GameOption.Mode;

public class OptionsTest extends ScreenTest {
	@Test
	public void choicesAreSavedAtOnceAndShownCheckedAtTheNextStart() {
		// On a fresh start the defaults are find text, easy and one player.
		startToMenu();
		tap(game.screen_menu.ib_play);
		show(game.screen_option);
		assertTrue(game.screen_option.ib_findtext.isChecked() && game.screen_option.ib_easy.isChecked()
				&& game.screen_option.ib_1player.isChecked());
		tap(game.screen_option.ib_findnumber);
		assertEquals(Catagory.FindNumber, game.mGameOption.getCatagory());
		tap(game.screen_option.ib_hard);
		assertEquals(Level.Hard, game.mGameOption.getLevel());
		tap(game.screen_option.ib_2player);
		assertEquals(Mode.TwoPlayer, game.mGameOption.getMode());
		tap(game.screen_option.ib_back);
		show(game.screen_menu);

		// A second start builds a new activity and game, so the checked buttons can only come from
		// the saved options.
		startToMenu();
		tap(game.screen_menu.ib_play);
		show(game.screen_option);
		assertTrue(game.screen_option.ib_findnumber.isChecked() && game.screen_option.ib_hard.isChecked()
				&& game.screen_option.ib_2player.isChecked());
		tap(game.screen_option.ib_easy);
		assertEquals(Level.Easy, game.mGameOption.getLevel());
		tap(game.screen_option.ib_next);
		show(game.screen_gameplay);
	}
}
