/*
 * Checks the launch path from a cold start. The activity's layout must hold the game view first
 * and the bottom-aligned banner second. The splash screen shows a spinning loading group while
 * assets load. The menu appears once loading is done and at least two seconds have passed.
 */
package com.brironor.whohasquickeyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command runs this test: it prints the screen that shows. */
public class StartTest extends GameTest {
	@Test
	public void startsWithGameViewAndBannerShowsSplashWhileLoadingThenMenu() {
		long started = System.currentTimeMillis();
		start();
		RelativeLayout main = activity.findViewById(R.id.a_main);
		// The game view must be the first child, so the banner added after it draws above it.
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), main.getChildAt(0));
		AdView banner = (AdView) main.getChildAt(1);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		frames(3);
		assertSame(game.screen_splash, game.getScreen());
		assertSame(game.mStage.getRoot(), game.mGroupLoading.getParent());
		Label loading = (Label) game.mGroupLoading.getChild(1);
		assertTrue(loading.getText().toString().startsWith("Loading."));
		// The rotation is sampled three frames apart to show the loading icon is turning, not
		// merely present.
		float turn = game.mGroupLoading.getChild(0).getRotation();
		frames(3);
		assertTrue(game.mGroupLoading.getChild(0).getRotation() != turn);

		frameUntil(() -> game.screen_menu != null && game.getScreen() == game.screen_menu);
		// The menu must not come before two seconds have passed, even if the assets finish sooner.
		assertTrue(System.currentTimeMillis() - started >= 2000);
		assertTrue(game.mAssetManager.getAssetManager().isFinished());
		assertNotNull(game.screen_ranking);
		assertTrue(game.mGroupLoading.getParent() == null);
		System.out.println("Screen: " + game.getScreen().getClass().getSimpleName());

		// The banner is paused, resumed and destroyed with its activity.
		Robolectric.buildActivity(AndroidLauncher.class).setup().pause().resume().pause().stop().destroy();
	}
}
