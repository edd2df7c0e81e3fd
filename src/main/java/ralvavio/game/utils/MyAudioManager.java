/*
 * Plays the game's two background tracks, its countdown and finish tracks and its sound effects,
 * all taken from the shared asset manager. The game's music option is checked before background
 * music plays. The sound option is checked before clicks and the countdown and finish tracks play.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.audio.Music;

import ralvavio.game.whqe.WhoHasQuitEyes;

public class MyAudioManager {
	WhoHasQuitEyes mGame;
	MyAssetManager mAssetManager;

	Music mMusic_Background;
	Music mMusic_Background_2;
	Music mMusic_DemThoiGian;
	Music mMusic_Finish;

	/**
	 * Needs the asset manager fully loaded, since each getMusic call throws for a track that is
	 * not loaded yet. Both background tracks are set to 60% volume once, here.
	 */
	public MyAudioManager(WhoHasQuitEyes _game, MyAssetManager _assetManager) {
		mGame = _game;
		mAssetManager = _assetManager;

		mMusic_Background = mAssetManager
				.getMusic("Sounds/music_background.mp3");
		mMusic_Background_2 = mAssetManager.getMusic("Sounds/music_background_2.mp3");
		mMusic_DemThoiGian = mAssetManager.getMusic("Sounds/demthoigian.mp3");
		mMusic_Finish = mAssetManager.getMusic("Sounds/GameOver.wav");

		mMusic_Background_2.setVolume(0.6f);
		mMusic_Background.setVolume(0.6f);
	}

	// String -> Number
	public void PlaySoundNumber(String name) {
		// Not gated by the sound option. An unknown name makes the lookup throw, and the empty
		// catch turns that into silence.
		try {
			mAssetManager.getSound("Sounds/number/" + name + ".mp3").play();
		} catch (Exception e) {
		}
	}

	public void PlaySoundText(String name) {
		try {
			mAssetManager.getSound("Sounds/alphabet/" + name + ".mp3").play();
		} catch (Exception e) {
		}
	}

	/**
	 * Keeps at most one background track playing. true plays the first track and pauses the
	 * second, false does the reverse, and with music switched off both are paused. Pausing keeps
	 * each track's position.
	 */
	public void PlayMusicBackground(Boolean isGamePlay) {
		if (mGame.mGameOption.getMusic()) {
			if (isGamePlay) {
				mMusic_Background.play();
				mMusic_Background_2.pause();
			} else {
				mMusic_Background.pause();
				mMusic_Background_2.play();
			}
		} else {
			PauseMusicBackground();
		}
	}

	public void PauseMusicBackground() {
		mMusic_Background.pause();
		mMusic_Background_2.pause();
	}
	/**
	 * Unlike pause, stop rewinds both tracks to their start.
	 */
	public void StopMusicBackground() {
		mMusic_Background.stop();
		mMusic_Background_2.stop();
	}

	public void PlaySoundClick() {
		if (mGame.mGameOption.getSound()) {
			try {
				mAssetManager.getSound("Sounds/click.mp3").play();
			} catch (Exception e) {
			}
		}
	}

	public void PlaySoundClickWrong() {
		if (mGame.mGameOption.getSound()) {
			try {
				mAssetManager.getSound("Sounds/wrong.mp3").play();
			} catch (Exception e) {
			}
		}
	}

	public void PlaySoundCountTime() {
		if (mGame.mGameOption.getSound()) {
			mMusic_DemThoiGian.play();
		}
	}
	
	public void PlaySoundGameFinish() {
		if (mGame.mGameOption.getSound()) {
			mMusic_Finish.play();
		}
	}

	public void dispose() {
		StopMusicBackground();
		mMusic_Background.dispose();
		mMusic_Background_2.dispose();
		mMusic_DemThoiGian.dispose();
		mMusic_Finish.dispose();
	}

}
