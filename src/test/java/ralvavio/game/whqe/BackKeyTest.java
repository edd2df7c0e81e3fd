/*
 * Walks the Android back key through the screens. It does nothing on the splash screen and closes
 * the activity from the menu. From gameplay it goes to options, and from help, about, ranking and
 * finish it goes to the menu.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackKeyTest extends ScreenTest {
	@Test
	public void backDoesNothingOnTheSplashAndLeavesFromTheMenu() {
		start();
		frames(5);
		assertSame(game.screen_splash, game.getScreen());
		back();
		assertSame(game.screen_splash, game.getScreen());
		assertFalse(activity.isFinishing());
		// The menu is waited for, since it shows only after loading ends.
		frameUntil(() -> game.screen_menu != null && game.getScreen() == game.screen_menu);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesFromGameplayToOptionsAndFromOtherScreensToTheMenu() {
		startToMenu();
		playRound();
		back();
		show(game.screen_option);
		assertFalse(onStage(game.screen_gameplay.mGroup));
		back();
		show(game.screen_menu);
		tap(game.screen_menu.ib_help);
		back();
		show(game.screen_menu);
		tap(game.screen_menu.ib_about);
		back();
		show(game.screen_menu);
		game.mGameOption.setUserName("Tester");
		tap(game.screen_menu.ib_ranking);
		back();
		show(game.screen_menu);
		playRound();
		// Items 1, 2 and 3 are never next while the score stays at 0, so each tap costs a heart
		// and the third ends the round.
		tap(item(1, false));
		tap(item(2, false));
		tap(item(3, false));
		assertSame(game.screen_finish, game.getScreen());
		back();
		show(game.screen_menu);
		assertFalse(activity.isFinishing());
	}
}
