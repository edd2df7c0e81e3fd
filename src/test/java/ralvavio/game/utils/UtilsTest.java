/*
 * Checks helpers from the utils package: a point-on-line helper, a node's timed scale, and
 * deselecting node actors. The last two tests need the loaded game from startToMenu for an atlas
 * region and a font.
 */
package ralvavio.game.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brironor.whohasquickeyes.GameTest;

import org.junit.Test;

public class UtilsTest extends GameTest {
	@Test
	public void pointOnAVerticalLineMovesAlongIt() {
		// With B at (0,4), s = 1 lands one unit beyond it at (0,5) and s = -1 one unit short of it
		// at (0,3).
		assertArrayEquals(new float[] { 0, 5 }, MyUntil.ToaDoMotDiemTrenDuongThang(0, 0, 0, 4, 1), 0.001f);
		assertArrayEquals(new float[] { 0, 3 }, MyUntil.ToaDoMotDiemTrenDuongThang(0, 0, 0, 4, -1), 0.001f);
		// With A above B, as on a slanted line, s is measured from B toward larger y.
		assertArrayEquals(new float[] { 0, 1 }, MyUntil.ToaDoMotDiemTrenDuongThang(0, 4, 0, 0, 1), 0.001f);
	}

	@Test
	public void timedScaleStartedAfterAnEarlyStopRunsItsFullTime() {
		startToMenu();
		TextureRegion region = game.mImageManager.findRegion("btn_back1");
		MyNode node = new MyNode(region, region, region);
		Batch batch = game.mStage.getBatch();
		batch.begin();
		// The first scale is stopped at once, and the sleep lasts 100 ms, twice the 50 ms
		// duration.
		node.startTranformScale(0.6f, 1.2f, 50);
		node.Draw(batch);
		node.stopTranformScale();
		sleep(100);
		// isScale can only still be true after this draw if the new start is timed from its own
		// call.
		node.startTranformScale(0.6f, 1.2f, 50);
		node.Draw(batch);
		batch.end();
		assertTrue(node.isScale);
	}

	@Test
	public void deselectingANodeNeverSelectedKeepsItsLook() {
		startToMenu();
		BitmapFont font = game.mFontManager.font_JandaManateeSolid_28;
		// The font is shared with the rest of the game, so deselecting a text node must leave
		// alone a colour it never changed.
		font.setColor(Color.RED);
		MyNodeActor text = new MyNodeActor(font, "A");
		text.F_Selected(false);
		assertEquals(Color.RED, font.getColor());

		TextureRegion region = new TextureRegion();
		MyNodeActor icon = new MyNodeActor(region, region, region, region, region);
		icon.F_Selected(false);
		assertEquals(MyNodeActor.BackgroundDraw.Normal, icon.getBackgroundDraw());
		assertEquals(MyNodeActor.IconDraw.Yellow, icon.getIconDraw());
		// Selecting and then deselecting must bring the icon back to its yellow look.
		icon.F_Selected(true);
		icon.F_Selected(false);
		assertEquals(MyNodeActor.IconDraw.Yellow, icon.getIconDraw());
	}
}
