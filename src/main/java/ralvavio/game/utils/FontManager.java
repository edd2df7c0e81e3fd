package ralvavio.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds the game's bitmap fonts, loaded from Fonts/ when the game is created.
 */
public class FontManager {
	public BitmapFont font_JandaManateeSolid_28;
	public BitmapFont font_JandaManateeSolid_48;

	public FontManager() {
		font_JandaManateeSolid_28 = new BitmapFont(Gdx.files.internal("Fonts/JandaManateeSolid_28.fnt"));
		font_JandaManateeSolid_48 = new BitmapFont(Gdx.files.internal("Fonts/JandaManateeSolid_48.fnt"));
	}

	public void Dispose() {
		font_JandaManateeSolid_28.dispose();
		font_JandaManateeSolid_48.dispose();
	}
}
