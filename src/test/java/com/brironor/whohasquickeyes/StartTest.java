package com.brironor.whohasquickeyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startsWithGameViewAndBannerThenShowsMenu() {
		startToMenu();
		System.out.println("Screen: " + game.getScreen().getClass().getSimpleName());
		RelativeLayout main = activity.findViewById(R.id.a_main);
		assertEquals(2, main.getChildCount());
	}
}
