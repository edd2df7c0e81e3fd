/*
 * Drives the menu's buttons: opening options, help and about, the more-apps link with its web
 * fallback, and the music and sound toggles, which save the choice and act during play.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends ScreenTest {
	/**
	 * The developer page in web form, used when no activity resolves the store link.
	 */
	static final String WEB = "http://play.google.com/store/apps/developer?id=SampleDev";

	@Test
	public void buttonsOpenOptionsHelpAndAbout() {
		startToMenu();
		tap(game.screen_menu.ib_play);
		show(game.screen_option);
		back();
		show(game.screen_menu);
		tap(game.screen_menu.ib_help);
		show(game.screen_help);
		back();
		show(game.screen_menu);
		tap(game.screen_menu.ib_about);
		show(game.screen_about);
	}

	@Test
	public void moreAppsViewsTheMarketUriOrTheWebPageWhenNoStoreAnswers() {
		startToMenu();
		tap(game.screen_menu.ib_moreapp);
		// By default Robolectric starts any intent without looking for a receiving activity, so
		// the first tap records the store intent.
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://developer?id=SampleDev", market.getDataString());

		// With checking on, only the web intent has a registered activity, so the store intent
		// cannot start and the button must fall back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)),
				browser);
		tap(game.screen_menu.ib_moreapp);
		assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void musicAndSoundTogglesSaveTheChoiceAndPauseOrPlayTheMusic() {
		startToMenu();
		// The menu's background track is looked up by its asset path so its playing state can be
		// read directly.
		com.badlogic.gdx.audio.Music menuMusic = game.mAssetManager.getMusic("Sounds/music_background_2.mp3");
		assertTrue(menuMusic.isPlaying());
		tap(game.screen_menu.ib_music);
		assertFalse(game.mGameOption.getMusic());
		assertFalse(menuMusic.isPlaying());
		tap(game.screen_menu.ib_music);
		assertTrue(game.mGameOption.getMusic());
		assertTrue(menuMusic.isPlaying());
		tap(game.screen_menu.ib_sound);
		assertFalse(game.mGameOption.getSound());
		tap(game.screen_menu.ib_sound);
		assertTrue(game.mGameOption.getSound());
		// A third tap leaves sound off for the round that follows.
		tap(game.screen_menu.ib_sound);
		// With sound off a found item speaks no letter.
		playRound();
		// The play count is read before the tap, so a letter sound would show up as one more play.
		int played = soundsPlayed();
		tap(item(0, false));
		assertEquals(1, game.mGameOption.mPlayer1.mScore);
		assertEquals(played, soundsPlayed());
	}
}
