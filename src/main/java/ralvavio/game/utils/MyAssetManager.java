/*
 * Queues every image, atlas, music track and sound effect the game uses into one libGDX
 * AssetManager and hands them out by path. load() only schedules the files. The manager must then
 * be driven to completion through getAssetManager(), by calling update() until it returns true or
 * by calling finishLoading(), before any typed getter is used, because AssetManager.get throws for
 * an asset that is not loaded yet. The path strings act as lookup keys, so callers such as the
 * audio manager must pass exactly the strings queued here. dispose() ends the life of every asset
 * at once.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyAssetManager {
	/**
	 * Package-private single owner of all loaded assets; everything the getters return comes from
	 * it and is released when it is disposed.
	 */
	AssetManager am = new AssetManager();

	/**
	 * Only enqueues load requests and returns at once; nothing is read from disk until the manager
	 * is updated.
	 */
	public void load() {
		// Atlas
		am.load("Images/tp_icon_other.txt", TextureAtlas.class);

		// Background
		am.load("Images/bg_option.jpg", Texture.class);
		am.load("Images/bg_green.jpg", Texture.class);

		// Menu
		am.load("Images/Menu/menu_bg.jpg", Texture.class);

		// Menu buttons are loaded in pairs: a plain image and a matching _touch image.
		am.load("Images/Menu/menu_b_about.png", Texture.class);
		am.load("Images/Menu/menu_b_about_touch.png", Texture.class);
		am.load("Images/Menu/menu_b_help.png", Texture.class);
		am.load("Images/Menu/menu_b_help_touch.png", Texture.class);
		am.load("Images/Menu/menu_b_moreapp.png", Texture.class);
		am.load("Images/Menu/menu_b_moreapp_touch.png", Texture.class);
		am.load("Images/Menu/menu_b_play.png", Texture.class);
		am.load("Images/Menu/menu_b_play_touch.png", Texture.class);
		am.load("Images/Menu/menu_b_ranking.png", Texture.class);
		am.load("Images/Menu/menu_b_ranking_touch.png", Texture.class);

		// Images Play
		am.load("Images/Play/play_bg_bottom.jpg", Texture.class);
		// The centre and top backgrounds come in a general variant and a _1player variant, and
		// both are loaded so either layout can be drawn.
		am.load("Images/Play/play_bg_center.jpg", Texture.class);
		am.load("Images/Play/play_bg_center_1player.jpg", Texture.class);
		am.load("Images/Play/play_bg_top.jpg", Texture.class);
		am.load("Images/Play/play_bg_top_1player.jpg", Texture.class);

		am.load("Images/Play/play_border_left.jpg", Texture.class);
		am.load("Images/Play/play_border_right.jpg", Texture.class);

		// Images Finish
		am.load("Images/Finish/finish_t_title.png", Texture.class);
		am.load("Images/Finish/finish_2player_text2.png", Texture.class);

		am.load("Images/Finish/finish_bg_win.png", Texture.class);
		am.load("Images/Finish/finish_i_battle.png", Texture.class);
		am.load("Images/Finish/finish_i_player1win.png", Texture.class);
		am.load("Images/Finish/finish_i_player2win.png", Texture.class);

		// Images Ranking
		am.load("Images/Ranking/ranking_b_findnumber.png", Texture.class);
		am.load("Images/Ranking/ranking_b_findnumber_touch.png", Texture.class);
		am.load("Images/Ranking/ranking_b_findtext.png", Texture.class);
		am.load("Images/Ranking/ranking_b_findtext_touch.png", Texture.class);

		am.load("Images/Ranking/ranking_title.png", Texture.class);

		// Sounds
		am.load("Sounds/music_background.mp3", Music.class);
		// Entries loaded as Music are streamed by libGDX rather than held fully in memory, and are
		// fetched with getMusic. Asking for one with getSound fails, because the type is part of
		// the lookup.
		am.load("Sounds/music_background_2.mp3", Music.class);
		am.load("Sounds/demthoigian.mp3", Music.class);
		am.load("Sounds/GameOver.wav", Music.class);
		// Short effects are loaded as Sound, which decodes the whole file into memory.
		am.load("Sounds/click.mp3", Sound.class);
		am.load("Sounds/wrong.mp3", Sound.class);
		// Alphabet
		am.load("Sounds/alphabet/a.mp3", Sound.class);
		// The alphabet set, a to z in lowercase, is looked up by MyAudioManager.PlaySoundText as
		// Sounds/alphabet/ + name + .mp3, so the name passed there must be one lowercase letter.
		am.load("Sounds/alphabet/b.mp3", Sound.class);
		am.load("Sounds/alphabet/c.mp3", Sound.class);
		am.load("Sounds/alphabet/d.mp3", Sound.class);
		am.load("Sounds/alphabet/e.mp3", Sound.class);
		am.load("Sounds/alphabet/f.mp3", Sound.class);
		am.load("Sounds/alphabet/g.mp3", Sound.class);
		am.load("Sounds/alphabet/h.mp3", Sound.class);
		am.load("Sounds/alphabet/i.mp3", Sound.class);
		am.load("Sounds/alphabet/j.mp3", Sound.class);
		am.load("Sounds/alphabet/k.mp3", Sound.class);
		am.load("Sounds/alphabet/l.mp3", Sound.class);
		am.load("Sounds/alphabet/m.mp3", Sound.class);
		am.load("Sounds/alphabet/n.mp3", Sound.class);
		am.load("Sounds/alphabet/o.mp3", Sound.class);
		am.load("Sounds/alphabet/p.mp3", Sound.class);
		am.load("Sounds/alphabet/q.mp3", Sound.class);
		am.load("Sounds/alphabet/r.mp3", Sound.class);
		am.load("Sounds/alphabet/s.mp3", Sound.class);
		am.load("Sounds/alphabet/t.mp3", Sound.class);
		am.load("Sounds/alphabet/u.mp3", Sound.class);
		am.load("Sounds/alphabet/v.mp3", Sound.class);
		am.load("Sounds/alphabet/w.mp3", Sound.class);
		am.load("Sounds/alphabet/x.mp3", Sound.class);
		am.load("Sounds/alphabet/y.mp3", Sound.class);
		am.load("Sounds/alphabet/z.mp3", Sound.class);
		// Number
		am.load("Sounds/number/1.mp3", Sound.class);
		// Number clips run from 1 to 80 with no leading zeros. PlaySoundNumber("7") resolves to
		// Sounds/number/7.mp3, while "07" or "81" matches nothing here, so that lookup throws.
		am.load("Sounds/number/2.mp3", Sound.class);
		am.load("Sounds/number/3.mp3", Sound.class);
		am.load("Sounds/number/4.mp3", Sound.class);
		am.load("Sounds/number/5.mp3", Sound.class);
		am.load("Sounds/number/6.mp3", Sound.class);
		am.load("Sounds/number/7.mp3", Sound.class);
		am.load("Sounds/number/8.mp3", Sound.class);
		am.load("Sounds/number/9.mp3", Sound.class);
		am.load("Sounds/number/10.mp3", Sound.class);
		am.load("Sounds/number/11.mp3", Sound.class);
		am.load("Sounds/number/12.mp3", Sound.class);
		am.load("Sounds/number/13.mp3", Sound.class);
		am.load("Sounds/number/14.mp3", Sound.class);
		am.load("Sounds/number/15.mp3", Sound.class);
		am.load("Sounds/number/16.mp3", Sound.class);
		am.load("Sounds/number/17.mp3", Sound.class);
		am.load("Sounds/number/18.mp3", Sound.class);
		am.load("Sounds/number/19.mp3", Sound.class);
		am.load("Sounds/number/20.mp3", Sound.class);
		am.load("Sounds/number/21.mp3", Sound.class);
		am.load("Sounds/number/22.mp3", Sound.class);
		am.load("Sounds/number/23.mp3", Sound.class);
		am.load("Sounds/number/24.mp3", Sound.class);
		am.load("Sounds/number/25.mp3", Sound.class);
		am.load("Sounds/number/26.mp3", Sound.class);
		am.load("Sounds/number/27.mp3", Sound.class);
		am.load("Sounds/number/28.mp3", Sound.class);
		am.load("Sounds/number/29.mp3", Sound.class);
		am.load("Sounds/number/30.mp3", Sound.class);
		am.load("Sounds/number/31.mp3", Sound.class);
		am.load("Sounds/number/32.mp3", Sound.class);
		am.load("Sounds/number/33.mp3", Sound.class);
		am.load("Sounds/number/34.mp3", Sound.class);
		am.load("Sounds/number/35.mp3", Sound.class);
		am.load("Sounds/number/36.mp3", Sound.class);
		am.load("Sounds/number/37.mp3", Sound.class);
		am.load("Sounds/number/38.mp3", Sound.class);
		am.load("Sounds/number/39.mp3", Sound.class);
		am.load("Sounds/number/40.mp3", Sound.class);
		am.load("Sounds/number/41.mp3", Sound.class);
		am.load("Sounds/number/42.mp3", Sound.class);
		am.load("Sounds/number/43.mp3", Sound.class);
		am.load("Sounds/number/44.mp3", Sound.class);
		am.load("Sounds/number/45.mp3", Sound.class);
		am.load("Sounds/number/46.mp3", Sound.class);
		am.load("Sounds/number/47.mp3", Sound.class);
		am.load("Sounds/number/48.mp3", Sound.class);
		am.load("Sounds/number/49.mp3", Sound.class);
		am.load("Sounds/number/50.mp3", Sound.class);
		am.load("Sounds/number/51.mp3", Sound.class);
		am.load("Sounds/number/52.mp3", Sound.class);
		am.load("Sounds/number/53.mp3", Sound.class);
		am.load("Sounds/number/54.mp3", Sound.class);
		am.load("Sounds/number/55.mp3", Sound.class);
		am.load("Sounds/number/56.mp3", Sound.class);
		am.load("Sounds/number/57.mp3", Sound.class);
		am.load("Sounds/number/58.mp3", Sound.class);
		am.load("Sounds/number/59.mp3", Sound.class);
		am.load("Sounds/number/60.mp3", Sound.class);
		am.load("Sounds/number/61.mp3", Sound.class);
		am.load("Sounds/number/62.mp3", Sound.class);
		am.load("Sounds/number/63.mp3", Sound.class);
		am.load("Sounds/number/64.mp3", Sound.class);
		am.load("Sounds/number/65.mp3", Sound.class);
		am.load("Sounds/number/66.mp3", Sound.class);
		am.load("Sounds/number/67.mp3", Sound.class);
		am.load("Sounds/number/68.mp3", Sound.class);
		am.load("Sounds/number/69.mp3", Sound.class);
		am.load("Sounds/number/70.mp3", Sound.class);
		am.load("Sounds/number/71.mp3", Sound.class);
		am.load("Sounds/number/72.mp3", Sound.class);
		am.load("Sounds/number/73.mp3", Sound.class);
		am.load("Sounds/number/74.mp3", Sound.class);
		am.load("Sounds/number/75.mp3", Sound.class);
		am.load("Sounds/number/76.mp3", Sound.class);
		am.load("Sounds/number/77.mp3", Sound.class);
		am.load("Sounds/number/78.mp3", Sound.class);
		am.load("Sounds/number/79.mp3", Sound.class);
		am.load("Sounds/number/80.mp3", Sound.class);
	}

	/**
	 * Exposes the underlying manager, which lets a caller drive loading with update, getProgress
	 * or finishLoading; the typed getters below cannot do that.
	 */
	public AssetManager getAssetManager() {
		return am;
	}

	/**
	 * Each typed getter is a thin lookup by path and type that returns the shared instance. It
	 * throws if the path was never queued under that type or has not finished loading.
	 */
	public Texture getTexture(String path) {
		return am.get(path, Texture.class);
	}

	public TextureAtlas getTextureAtlas(String path) {
		return am.get(path, TextureAtlas.class);
	}

	public Sound getSound(String path) {
		return am.get(path, Sound.class);
	}

	public Music getMusic(String path) {
		return am.get(path, Music.class);
	}

	/**
	 * Works only for a font path that has been loaded into this manager as a BitmapFont, the same
	 * rule as for the other getters.
	 */
	public BitmapFont getBitmapFont(String path) {
		return am.get(path, BitmapFont.class);
	}

	/**
	 * Disposes every asset the manager holds and shuts its loader down, so any Texture, Sound or
	 * Music obtained earlier is invalid afterwards.
	 */
	public void dispose() {
		am.dispose();
	}
}
