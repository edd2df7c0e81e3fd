/*
 * Checks that finished rounds leave one best per category and level, and that a higher score
 * replaces a record together with its time. It also checks that two-player Find Number rounds
 * leave no record, and that the records and user name are read back after startToMenu runs a
 * second time.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ralvavio.game.utils.GameOption;
import ralvavio.game.utils.GameOption.Catagory;
import ralvavio.game.utils.GameOption.Level;
import ralvavio.game.utils.GameOption.Mode;

public class RecordsTest extends ScreenTest {
	/**
	 * Fakes a round's end for player 1 and lets setBestScore decide whether it becomes a record;
	 * no screen is involved.
	 */
	void finish(Catagory catagory, Level level, Mode mode, int score, long time) {
		GameOption option = game.mGameOption;
		option.setCatagory(catagory);
		option.setLevel(level);
		option.setMode(mode);
		option.mPlayer1.mScore = score;
		option.mPlayer1.mTime = time;
		option.setBestScore();
	}

	@Test
	public void bestsAreKeptPerCategoryAndLevelAndSurviveARestartWithTheName() {
		startToMenu();
		game.mGameOption.setUserName("Tester");
		finish(Catagory.FindText, Level.Hard, Mode.OnePlayer, 20, 50000);
		// Only a higher score replaces a record.
		finish(Catagory.FindText, Level.Easy, Mode.OnePlayer, 20, 10000);
		finish(Catagory.FindNumber, Level.Easy, Mode.OnePlayer, 30, 60000);
		finish(Catagory.FindNumber, Level.Hard, Mode.OnePlayer, 70, 90000);
		// 75 beats the 70 above, so Find Number Hard becomes 75 points in 95000 ms.
		finish(Catagory.FindNumber, Level.Hard, Mode.OnePlayer, 75, 95000);
		// Two players keep no Find Number record.
		finish(Catagory.FindNumber, Level.Easy, Mode.TwoPlayer, 40, 1000);

		// This second start is the restart that the records and name must survive.
		startToMenu();
		GameOption option = game.mGameOption;
		assertEquals("Tester", option.getUserName());
		assertEquals(20, option.getBestScore(Catagory.FindText, Level.Easy));
		assertEquals(50000, option.getBestTime(Catagory.FindText, Level.Hard));
		// Still 30 points in 60000 ms, because the two-player finish with 40 points stored
		// nothing.
		assertEquals(30, option.getBestScore(Catagory.FindNumber, Level.Easy));
		assertEquals(60000, option.getBestTime(Catagory.FindNumber, Level.Easy));
		assertEquals(75, option.getBestScore(Catagory.FindNumber, Level.Hard));
		assertEquals(95000, option.getBestTime(Catagory.FindNumber, Level.Hard));
	}
}
