/*
 * Keeps the game's settings and best results in one libGDX Preferences store, and holds the
 * in-memory state of the current session. Each setter writes one key and flushes at once. Getters
 * read with defaults, so a first run reads FindText, Easy, OnePlayer, sound on and music on.
 * setBestScore and the no-argument best getters pick their key from the stored category, mode and
 * level, so these must be set before a result is saved or read. The two PlayerInformation objects
 * hold the live score, time and hearts, and setBestScore takes its values from player one.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameOption {
	/**
	 * Name of the preferences store opened in the constructor. Changing it makes every setting and
	 * record read as its default.
	 */
	private String KeyAppPreferences = "hsmobile.WhoHasQuickEyes";
	private String KeyCatagoryIsFintext = "CatagoryIsFintext";
	private String KeyLevelIsEasy = "LevelIsEasy";
	private String KeyModeIsOnPlayer = "ModeIsOnPlayer";
	private String KeySoundOn = "SoundOn";
	private String KeyMusicOn = "MusicOn";

	/**
	 * Best score and best time keys come in pairs, one pair each for FindText, FindNumber Easy and
	 * FindNumber Hard. FindText has only one pair, whatever the level.
	 */
	private String Key_FindText_BestTime = "FindText_Easy_BestTime";
	private String Key_FindText_BestScore = "FindText_Easy_BestScore";
	private String key_FindNumber_Easy_BestTime = "_FindNumber_Easy_BestTime";
	private String Key_FindNumber_Easy_BestScore = "FindNumber_Easy_BestScore";
	private String Key_FindNumber_Hard_BestTime = "FindNumber_Hard_BestTime";
	private String Key_FindNumber_Hard_BestScore = "FindNumber_Hard_BestScore";
	private String Key_UserName = "UserName";

	/**
	 * Assigned in the constructor through Gdx.app, so the libGDX application must exist before a
	 * GameOption is created.
	 */
	Preferences prefs;

	/**
	 * Live counters for one player in one game. F_Reset restores the starting values: zero score,
	 * zero time and three hearts.
	 */
	public class PlayerInformation {
		public int mScore = 0;
		public long mTime = 0;
		public int mHeart = 3;

		public void F_Reset() {
			mScore = 0;
			mTime = 0;
			mHeart = 3;
		}
	}

	public PlayerInformation mPlayer1 = new PlayerInformation();
	public PlayerInformation mPlayer2 = new PlayerInformation();

	public Boolean isAnimationLeftToRight = true;

	public enum ScreenType {
		Splash, Menu, Option, GamePlay, Finish, Help, About, Ranking, InputName
	};
	
	public ScreenType mScreenType = ScreenType.Splash;

	public enum Catagory {
		FindText, FindNumber
	};

	public enum MyGameState {
		isPlay, isPause, isStop
	};

	public MyGameState mGameState = MyGameState.isStop;

	public enum Level {
		Easy, Hard
	};

	public enum Mode {
		OnePlayer, TwoPlayer
	};

	public void setCatagory(Catagory mCatagory) {
		// Category, level and mode are each stored as one boolean, where true means FindText, Easy
		// and OnePlayer. A missing key reads as true.
		prefs.putBoolean(KeyCatagoryIsFintext, mCatagory == Catagory.FindText ? true : false);
		prefs.flush();
	}

	public Catagory getCatagory() {
		return (prefs.getBoolean(KeyCatagoryIsFintext, true) == true ? Catagory.FindText
				: Catagory.FindNumber);
	}

	public void setLevel(Level mLevel) {
		prefs.putBoolean(KeyLevelIsEasy, mLevel == Level.Easy ? true : false);
		prefs.flush();
	}

	public Level getLevel() {
		return (prefs.getBoolean(KeyLevelIsEasy, true) == true ? Level.Easy : Level.Hard);
	}

	public void setMode(Mode mMode) {
		prefs.putBoolean(KeyModeIsOnPlayer, mMode == Mode.OnePlayer ? true : false);
		prefs.flush();
	}

	public Mode getMode() {
		return (prefs.getBoolean(KeyModeIsOnPlayer, true) == true ? Mode.OnePlayer : Mode.TwoPlayer);
	}

	public void setSound(Boolean isSoundOn) {
		prefs.putBoolean(KeySoundOn, isSoundOn);
		prefs.flush();
	}

	public Boolean getSound() {
		return prefs.getBoolean(KeySoundOn, true);
	}

	public void setMusic(Boolean isMusicOn) {
		prefs.putBoolean(KeyMusicOn, isMusicOn);
		prefs.flush();
	}

	public Boolean getMusic() {
		return prefs.getBoolean(KeyMusicOn, true);
	}

	public GameOption() {
		prefs = Gdx.app.getPreferences(KeyAppPreferences);
	}

	/**
	 * Saves player one's score and time only when the score is strictly higher than the stored
	 * best for the current setting, so a tie keeps the old record. In FindNumber with TwoPlayer
	 * mode nothing is written. For example, a stored 12 and a current 15 writes 15 and its time,
	 * while a current 12 writes nothing.
	 */
	public void setBestScore() {
		if (getCatagory() == Catagory.FindText) {
			if (prefs.getInteger(Key_FindText_BestScore, 0) < mPlayer1.mScore) {
				prefs.putInteger(Key_FindText_BestScore, mPlayer1.mScore);
				prefs.putLong(Key_FindText_BestTime, mPlayer1.mTime);
				prefs.flush();
			}
		} else {
			if (getMode() == Mode.OnePlayer) {
				if (getLevel() == Level.Easy) {
					if (prefs.getInteger(Key_FindNumber_Easy_BestScore, 0) < mPlayer1.mScore) {
						prefs.putInteger(Key_FindNumber_Easy_BestScore, mPlayer1.mScore);
						prefs.putLong(key_FindNumber_Easy_BestTime, mPlayer1.mTime);
						prefs.flush();
					}
				} else {
					if (prefs.getInteger(Key_FindNumber_Hard_BestScore, 0) < mPlayer1.mScore) {
						prefs.putInteger(Key_FindNumber_Hard_BestScore, mPlayer1.mScore);
						prefs.putLong(Key_FindNumber_Hard_BestTime, mPlayer1.mTime);
						prefs.flush();
					}
				}
			}
		}
	}

	public int getBestScore() {
		int mScore = 0;
		// Follows the same branches as setBestScore, so FindNumber in TwoPlayer mode returns 0.
		if (getCatagory() == Catagory.FindText) {
			mScore = prefs.getInteger(Key_FindText_BestScore, 0);
		} else {
			if (getMode() == Mode.OnePlayer) {
				if (getLevel() == Level.Easy) {
					mScore = prefs.getInteger(Key_FindNumber_Easy_BestScore, 0);
				} else {
					mScore = prefs.getInteger(Key_FindNumber_Hard_BestScore, 0);
				}
			}
		}

		return mScore;
	}

	public long getBestTime() {
		long mTime = 0;
		if (getCatagory() == Catagory.FindText) {
			mTime = prefs.getLong(Key_FindText_BestTime, 0);
		} else {
			if (getMode() == Mode.OnePlayer) {
				if (getLevel() == Level.Easy) {
					mTime = prefs.getLong(key_FindNumber_Easy_BestTime, 0);
				} else {
					mTime = prefs.getLong(Key_FindNumber_Hard_BestTime, 0);
				}
			}
		}
		return mTime;
	}

	/**
	 * Reads by the given category and level instead of the stored options, and ignores mode.
	 * _level matters only for FindNumber.
	 */
	public int getBestScore(Catagory _catagory, Level _level) {
		int mScore = _catagory == Catagory.FindText ? prefs.getInteger(Key_FindText_BestScore, 0)
				: (_level == Level.Easy ? prefs.getInteger(Key_FindNumber_Easy_BestScore, 0) : prefs
						.getInteger(Key_FindNumber_Hard_BestScore, 0));
		return mScore;
	}

	public long getBestTime(Catagory _catagory, Level _level) {
		long mTime = _catagory == Catagory.FindText ? prefs.getLong(Key_FindText_BestTime, 0)
				: (_level == Level.Easy ? prefs.getLong(key_FindNumber_Easy_BestTime, 0) : prefs
						.getLong(Key_FindNumber_Hard_BestTime, 0));
		return mTime;
	}

	public String getUserName() {
		// Returns an empty string when no name has been saved.
		return prefs.getString(Key_UserName, "");
	}

	public void setUserName(String _name) {
		prefs.putString(Key_UserName, _name);
		prefs.flush();
	}
}
