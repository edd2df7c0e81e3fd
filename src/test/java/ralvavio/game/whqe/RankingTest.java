/*
 * Tests the ranking screen and the name panel that leads to it, against a ScoreServer on this
 * machine that a test starts when it needs one and stopServer stops afterwards. A test may seed
 * the server with post and store local bests with saveBest. It then taps through the menu, waits
 * with frameUntil for the server's answer, and compares the table labels that texts reads out. The
 * name panel tests work on Android views found by resource id rather than on the game's stage.
 */
package ralvavio.game.whqe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brironor.whohasquickeyes.R;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ralvavio.game.utils.GameOption.Catagory;
import ralvavio.game.utils.GameOption.Level;
import scores.ScoreServer;

public class RankingTest extends ScreenTest {
	/**
	 * Null in tests that never start a server, and in the try-again test until its first request
	 * has failed.
	 */
	ScoreServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Sends a request to the score server stand-in and returns its answer. */
	static String post(String content) throws IOException {
		// The address must match the port the tests pass to ScoreServer.start. The answer comes
		// back as status and body, e.g. "200 " followed by the XML for a top-10 request, or by
		// nothing for a save.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/server.ashx").openConnection();
		c.setRequestMethod("POST");
		// Without this the connection refuses getOutputStream, so the form body could not be sent.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws an IOException from getInputStream when the status is 400 or
		// more, so a rejected request ends the calling test there.
		return c.getResponseCode() + " " + new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * Flattens the table's cells in child order, four per row: rank, name, time, score. Every
	 * child must be a Label or the cast fails.
	 */
	static List<String> texts(Table table) {
		List<String> texts = new ArrayList<>();
		for (Actor a : table.getChildren()) {
			texts.add(((Label) a).getText().toString());
		}
		return texts;
	}

	/**
	 * Records player 1's result as a Hard best for the category, through the same setBestScore
	 * that a finished round uses. The category set last is also the one the ranking opens on.
	 */
	void saveBest(Catagory catagory, int score, long time) {
		game.mGameOption.setCatagory(catagory);
		game.mGameOption.setLevel(Level.Hard);
		game.mGameOption.mPlayer1.mScore = score;
		game.mGameOption.mPlayer1.mTime = time;
		game.mGameOption.setBestScore();
	}

	@Test
	public void rankingShowsBothListsTheSavedTabFirstAndMyBest() throws IOException {
		server = ScoreServer.start(ScoreServer.PORT);
		// The other player's 17-letter name is expected to be cut to 13 letters plus "...". Its
		// times are in seconds and are shown as minutes and seconds, so 90 gives "01:30".
		post("action=WHQESAVESCORE&Id=other&UName=Abcdefghijklmnopq&UTime1=30&UScore1=26&UTime2=90&UScore2=80");
		startToMenu();
		game.mGameOption.setUserName("Tester");
		saveBest(Catagory.FindText, 20, 65000);
		// 125000 ms is 125 s, listed as "02:05". It comes second, below the seeded 80 points,
		// since 40 is lower.
		saveBest(Catagory.FindNumber, 40, 125000);
		tap(game.screen_menu.ib_ranking);
		RankingScreen ranking = game.screen_ranking;
		show(ranking);
		// Find Number opens first because saveBest set it last. frameUntil keeps drawing frames
		// until the server's answer has filled the table.
		frameUntil(() -> onStage(ranking.scroollerRanking_findnumber));
		assertTrue(ranking.ib_findnumber.isChecked());
		assertFalse(onStage(ranking.ib_tryagain));
		assertEquals(List.of("1.", "Abcdefghijklm...", "01:30", "80", "2.", "Tester", "02:05", "40"),
				texts(ranking.tableRanking_findnumber));
		assertEquals("02:05", ranking.l_mybest_time.getText().toString());
		assertEquals("40", ranking.l_mybest_score.getText().toString());

		// Switching tabs swaps the visible list and also the my-best labels, which show the local
		// best for the selected category.
		tap(ranking.ib_findtext);
		assertTrue(onStage(ranking.scroollerRanking_findtext));
		assertFalse(onStage(ranking.scroollerRanking_findnumber));
		assertEquals(List.of("1.", "Abcdefghijklm...", "00:30", "26", "2.", "Tester", "01:05", "20"),
				texts(ranking.tableRanking_findtext));
		assertEquals("01:05", ranking.l_mybest_time.getText().toString());
		assertEquals("20", ranking.l_mybest_score.getText().toString());
	}

	@Test
	public void tryAgainShowsWhileTheServerIsDownAndAsksAgain() throws IOException {
		startToMenu();
		game.mGameOption.setUserName("Tester");
		tap(game.screen_menu.ib_ranking);
		RankingScreen ranking = game.screen_ranking;
		show(ranking);
		// No server is listening yet, so the request fails and the try-again button appears,
		// without the loading group.
		frameUntil(() -> onStage(ranking.ib_tryagain));
		assertFalse(onStage(game.mGroupLoading));
		server = ScoreServer.start(ScoreServer.PORT);
		tap(ranking.ib_tryagain);
		frameUntil(() -> onStage(ranking.scroollerRanking_findtext));
		// The top-10 request also records the sender's results, so Tester's zero bests come back
		// as the only row.
		assertEquals(List.of("1.", "Tester", "00:00", "0"), texts(ranking.tableRanking_findtext));
		assertFalse(onStage(ranking.ib_tryagain));
	}

	@Test
	public void aFinishedRoundSendsTheBestsWhenANameIsSaved() throws IOException {
		server = ScoreServer.start(ScoreServer.PORT);
		startToMenu();
		game.mGameOption.setUserName("Tester");
		// No option is tapped, so the round is Find Text, and finding all 26 items gives 26
		// points.
		playRound();
		findUpTo(26);
		assertSame(game.screen_finish, game.getScreen());
		// The server keeps times in whole seconds, so the expected value drops the milliseconds of
		// the best time.
		long seconds = game.mGameOption.getBestTime() / 1000;
		long end = System.currentTimeMillis() + 5000;
		String expected = "<UNAME>Tester</UNAME><UTIME>" + seconds + "</UTIME><USCORE>26</USCORE>";
		// Sending happens in the background, so the test polls the top-10 list every 50 ms for up
		// to 5 seconds. The probe's zero results rank below 26, so they cannot push Tester out.
		while (!post("action=WHQETOP10&Id=probe&UName=p&UTime1=0&UScore1=0&UTime2=0&UScore2=0").contains(expected)) {
			assertTrue(System.currentTimeMillis() < end);
			sleep(50);
		}
	}

	/**
	 * With no saved user name, the ranking button opens the Android name panel instead of the
	 * ranking screen.
	 */
	void openNamePanel() {
		tap(game.screen_menu.ib_ranking);
		View panel = activity.findViewById(R.id.rl_layout);
		assertEquals(View.VISIBLE, panel.getVisibility());
	}

	@Test
	public void namePanelSavesATypedNameAndOpensTheRanking() {
		startToMenu();
		openNamePanel();
		((EditText) activity.findViewById(R.id.inputname_et_name)).setText("Bob");
		activity.findViewById(R.id.inputname_ib_ok).performClick();
		show(game.screen_ranking);
		assertEquals("Bob", game.mGameOption.getUserName());
		assertEquals(View.GONE, activity.findViewById(R.id.rl_layout).getVisibility());
	}

	@Test
	public void namePanelEmptyOkCancelAndBackOpenTheRankingWithoutAName() {
		startToMenu();
		openNamePanel();
		activity.findViewById(R.id.inputname_ib_ok).performClick();
		show(game.screen_ranking);
		back();
		show(game.screen_menu);
		openNamePanel();
		activity.findViewById(R.id.inputname_ib_cancel).performClick();
		show(game.screen_ranking);
		back();
		show(game.screen_menu);
		openNamePanel();
		// Both a down and an up event are sent, as a real key press gives.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		show(game.screen_ranking);
		assertEquals(View.GONE, activity.findViewById(R.id.rl_layout).getVisibility());
		// None of the three ways out stored a name, so it stays empty.
		assertEquals("", game.mGameOption.getUserName());
	}
}
