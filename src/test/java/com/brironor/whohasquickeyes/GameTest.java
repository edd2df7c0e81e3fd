package com.brironor.whohasquickeyes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.media.SoundPool;
import android.opengl.GLES20;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import ralvavio.game.whqe.WhoHasQuitEyes;

/**
 * Starts AndroidLauncher under Robolectric and plays the GL thread's part: the surface, the frames,
 * touches on the game's stage and keys on the game view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.ShadowGLES20Game.class)
public abstract class GameTest {
	@Implements(GLES20.class)
	public static class ShadowGLES20Game extends ShadowGLES20 {
		@Implementation
		protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
			params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
		}

		@Implementation
		protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
			params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
		}

		@Implementation
		protected static String glGetString(int name) {
			return "";
		}
	}

	static final GL10 GL = (GL10) Proxy.newProxyInstance(GameTest.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) ->
					method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	protected ActivityController<AndroidLauncher> controller;
	protected AndroidLauncher activity;
	protected WhoHasQuitEyes game;

	@Before
	public void grantDevice() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts a new activity and gives the game its surface: create() runs. */
	protected void start() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		game = activity.mGame;
		AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, 640, 960);
	}

	/** Starts a new activity and plays frames until the menu shows. */
	protected void startToMenu() {
		start();
		frameUntil(() -> game.screen_menu != null && game.getScreen() == game.screen_menu);
		frames(40);
	}

	protected void frame() {
		((AndroidGraphics) activity.getGraphics()).onDrawFrame(GL);
		ShadowLooper.idleMainLooper();
	}

	/** Plays frames about 16 ms apart. */
	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
			sleep(16);
		}
	}

	protected void frameUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			frame();
			sleep(16);
		}
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** A finger down and up on the actor's centre, given in screen coordinates. */
	protected void tap(Actor actor) {
		Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		game.mStage.stageToScreenCoordinates(v);
		game.mStage.touchDown((int) v.x, (int) v.y, 0, 0);
		game.mStage.touchUp((int) v.x, (int) v.y, 0, 0);
		frames(2);
	}

	/** The Android back key on the game view. */
	protected void back() {
		View view = ((AndroidGraphics) activity.getGraphics()).getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** Shows the screen as a user reaches it, then lets its slide finish. */
	protected void show(Screen screen) {
		frameUntil(() -> game.getScreen() == screen);
		frames(40);
	}

	/** How many sounds the game's SoundPool has played: its shadow keeps each play. */
	protected int soundsPlayed() {
		SoundPool pool = ReflectionHelpers.getField(activity.getAudio(), "soundPool");
		List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		return played.size();
	}

	/** Whether the actor is on the stage now. */
	protected static boolean onStage(Actor actor) {
		return actor.getStage() != null;
	}
}
