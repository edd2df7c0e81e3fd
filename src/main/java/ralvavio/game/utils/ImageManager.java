/*
 * Loads and holds the textures the game's screens share, mostly through MyAssetManager, plus one
 * texture atlas of icons. The constructor calls Load at once, which fetches the atlas, the green
 * background, and the menu, finish and ranking images by path. The help and about textures are
 * instead created from internal files by their own public load methods, and each has a matching
 * dispose method. The lookups at the end return the atlas region or new wrappers around it, so
 * they depend on ta_icon having been loaded.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageManager {
	// ============================================
	// Menu screen variable
	// ============================================
	TextureAtlas ta_icon;
	/**
	 * Background loaded in Load and released in Dispose, apart from the per-screen groups.
	 */
	public Texture t_bg_green;
	public Texture menu_t_bg;
	/**
	 * Each menu button has a normal texture and a touched texture, paired on one line.
	 */
	public Texture menu_t_play, menu_t_play_touch;
	public Texture menu_t_ranking, menu_t_ranking_touch;
	public Texture menu_t_help, menu_t_help_touch;
	public Texture menu_t_moreapp, menu_t_moreapp_tocuh;
	public Texture menu_t_about, menu_t_about_touch;

	// ============================================
	// Finish screen variable
	// ============================================
	public Texture finish_t_bg_win;
	/**
	 * The two player-win images and the battle image are loaded and disposed together with the
	 * other finish textures.
	 */
	public Texture finish_t_player1win, finish_t_player2win, finish_t_2player_text2;
	public Texture finish_t_battle;
	public Texture finish_t_title;

	// ============================================
	// Help screen variable
	// ============================================
	public Texture help_title;
	/**
	 * Together with help_title, it is null until LoadHelpScreenImages runs and is set back to null
	 * by DisposeHelpScreenImages.
	 */
	public Texture help_text;

	// ============================================
	// Ranking screen variable
	// ============================================
	public Texture ranking_title;
	public Texture ranking_b_findtext, ranking_b_findtext_touch;
	public Texture ranking_b_findnumber, ranking_b_finnumber_touch;

	// ============================================
	// ABOUT screen variable
	// ============================================
	public Texture about_t_bg;
	/**
	 * Stores the asset manager before calling Load, since every loader that Load calls reads
	 * through it.
	 */
	public ImageManager(MyAssetManager mAssetManager) {
		this.mAssetManager = mAssetManager;
		Load();
	}
	
	MyAssetManager mAssetManager;

	public void Load() {
		// The icon atlas is loaded first, and findRegion and the other lookups at the end read
		// from it.
		ta_icon = mAssetManager.getTextureAtlas("Images/tp_icon_other.txt");
		t_bg_green = mAssetManager.getTexture("Images/bg_green.jpg");
		LoadMenuScreenImages();
		// The option and play loaders have empty bodies. Help and about images are not loaded here
		// but by their own public methods.
		LoadOptionScreenImages();
		LoadPlayScreenImages();
		LoadFinishScreenImages();

		LoadRankingScreenImages();
	}

	public void Dispose() {
		// Help and about textures are not released here, so their own dispose methods must be
		// called separately.
		ta_icon.dispose();
		t_bg_green.dispose();
		DisposeFinishScreenImages();
		DisposeRankingScreenImages();
		DisposeMenuScreenImages();
	}

	// ============================================
	// Splash screen method
	// ============================================
	public void LoadSplashScreenImages() {

	}

	// =======================================================
	// Menu screen method
	// =======================================================
	private void LoadMenuScreenImages() {
		menu_t_bg = mAssetManager.getTexture("Images/Menu/menu_bg.jpg");
		menu_t_play = mAssetManager.getTexture("Images/Menu/menu_b_play.png");
		menu_t_play_touch = mAssetManager.getTexture("Images/Menu/menu_b_play_touch.png");
		menu_t_ranking = mAssetManager.getTexture("Images/Menu/menu_b_ranking.png");
		menu_t_ranking_touch = mAssetManager.getTexture("Images/Menu/menu_b_ranking_touch.png");
		menu_t_help = mAssetManager.getTexture("Images/Menu/menu_b_help.png");
		menu_t_help_touch = mAssetManager.getTexture("Images/Menu/menu_b_help_touch.png");
		menu_t_moreapp = mAssetManager.getTexture("Images/Menu/menu_b_moreapp.png");
		menu_t_moreapp_tocuh = mAssetManager.getTexture("Images/Menu/menu_b_moreapp_touch.png");
		menu_t_about = mAssetManager.getTexture("Images/Menu/menu_b_about.png");
		menu_t_about_touch = mAssetManager.getTexture("Images/Menu/menu_b_about_touch.png");
	}

	private void DisposeMenuScreenImages() {
		menu_t_play.dispose();
		menu_t_play_touch.dispose();
		menu_t_ranking.dispose();
		menu_t_ranking_touch.dispose();
		menu_t_help.dispose();
		menu_t_help_touch.dispose();
		menu_t_moreapp.dispose();
		menu_t_moreapp_tocuh.dispose();
		menu_t_about.dispose();
		menu_t_about_touch.dispose();
	}

	// =======================================================
	// Option screen method
	// =======================================================
	private void LoadOptionScreenImages() {
	}

	// =======================================================
	// Play screen method
	// =======================================================
	private void LoadPlayScreenImages() {
	}

	// =======================================================
	// Finish screen method
	// =======================================================
	private void LoadFinishScreenImages() {
		finish_t_title = mAssetManager.getTexture("Images/Finish/finish_t_title.png");
		finish_t_2player_text2 = mAssetManager.getTexture("Images/Finish/finish_2player_text2.png");
		finish_t_bg_win = mAssetManager.getTexture("Images/Finish/finish_bg_win.png");
		finish_t_player1win = mAssetManager.getTexture("Images/Finish/finish_i_player1win.png");
		finish_t_player2win = mAssetManager.getTexture("Images/Finish/finish_i_player2win.png");
		finish_t_battle = mAssetManager.getTexture("Images/Finish/finish_i_battle.png");
	}

	private void DisposeFinishScreenImages() {
		finish_t_title.dispose();
		finish_t_2player_text2.dispose();
		finish_t_bg_win.dispose();
		finish_t_player1win.dispose();
		finish_t_player2win.dispose();
		finish_t_battle.dispose();
	}

	// =======================================================
	// Help screen method
	// =======================================================
	public void LoadHelpScreenImages() {
		// Created directly from internal files rather than through mAssetManager, so each call
		// makes new textures. Pair every call with DisposeHelpScreenImages.
		help_title = new Texture(Gdx.files.internal("Images/Help/help_title.png"));
		help_text = new Texture(Gdx.files.internal("Images/Help/help_text.png"));
	}

	public void DisposeHelpScreenImages() {
		help_title.dispose();
		help_text.dispose();
		// Nulling the fields marks the help images as unloaded.
		help_title = null;
		help_text = null;
	}

	// =======================================================
	// Ranking screen method
	// =======================================================
	private void LoadRankingScreenImages() {
		ranking_title = mAssetManager.getTexture("Images/Ranking/ranking_title.png");
		ranking_b_findtext = mAssetManager.getTexture("Images/Ranking/ranking_b_findtext.png");
		ranking_b_findtext_touch = mAssetManager
				.getTexture("Images/Ranking/ranking_b_findtext_touch.png");
		ranking_b_findnumber = mAssetManager.getTexture("Images/Ranking/ranking_b_findnumber.png");
		ranking_b_finnumber_touch = mAssetManager
				.getTexture("Images/Ranking/ranking_b_findnumber_touch.png");
	}

	private void DisposeRankingScreenImages() {
		ranking_title.dispose();
		ranking_b_findtext.dispose();
		ranking_b_findtext_touch.dispose();
		ranking_b_findnumber.dispose();
		ranking_b_finnumber_touch.dispose();
	}

	// =======================================================
	// Load ABOUT screen method
	// =======================================================
	// bg_about
	public void LoadScreenAbout() {
		// Loaded the same way as the help images, as a direct texture that DisposeScreenAbout
		// releases. The field keeps its reference after disposal.
		about_t_bg = new Texture(Gdx.files.internal("Images/bg_about.jpg"));
	}

	// Dispose ABOUT screen
	public void DisposeScreenAbout() {
		about_t_bg.dispose();
	}

	public TextureAtlas.AtlasRegion findRegion(String region) {
		// Returns the atlas's own region object, which every caller shares, or null when no region
		// has that name.
		return ta_icon.findRegion(region);
	}

	public TextureRegion getTextureRegion(String name) {
		// Copies the region into a new TextureRegion, so a caller can change its copy without
		// touching the atlas entry.
		return new TextureRegion(ta_icon.findRegion(name));
	}

	public TextureRegionDrawable getTextureRegionDrawable(String name) {
		// Builds a new drawable on each call over the named atlas region, for scene2d images and
		// buttons.
		return new TextureRegionDrawable(ta_icon.findRegion(name));
	}
}
