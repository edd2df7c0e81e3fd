/*
 * Checks that help and about slide in from the left, and that the about screen moves the banner to
 * the top for as long as it shows.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class HelpAboutTest extends ScreenTest {
	/**
	 * Finds the banner among the layout's children by type, not by index, and returns the given
	 * rule's value; 0 means the rule is not set.
	 */
	int bannerRule(int rule) {
		RelativeLayout main = activity.findViewById(com.brironor.whohasquickeyes.R.id.a_main);
		for (int i = 0; i < main.getChildCount(); i++) {
			if (main.getChildAt(i) instanceof AdView) {
				return ((RelativeLayout.LayoutParams) main.getChildAt(i).getLayoutParams()).getRule(rule);
			}
		}
		throw new AssertionError("no banner");
	}

	@Test
	public void helpImagesSlideIn() {
		startToMenu();
		tap(game.screen_menu.ib_help);
		// Right after the tap the group starts left of the screen; once the slide ends it rests at
		// x = 0.
		assertTrue(game.screen_help.mGroup.getX() < 0);
		show(game.screen_help);
		assertEquals(0, game.screen_help.mGroup.getX(), 0);
		assertTrue(onStage(game.screen_help.i_title) && onStage(game.screen_help.i_text));
	}

	@Test
	public void aboutSlidesInWithTheBannerOnTopUntilItHides() {
		startToMenu();
		assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		tap(game.screen_menu.ib_about);
		assertTrue(game.screen_about.mGroup.getX() < 0);
		show(game.screen_about);
		assertEquals(0, game.screen_about.mGroup.getX(), 0);
		assertTrue(onStage(game.screen_about.i_bg));
		// On the about screen the banner is moved to the top and the bottom rule is cleared; back
		// to the menu restores it.
		assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(0, bannerRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		back();
		show(game.screen_menu);
		assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(0, bannerRule(RelativeLayout.ALIGN_PARENT_TOP));
	}
}
