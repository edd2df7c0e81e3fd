/*
 * Sends the player's best times and scores for the text and number modes to a scores server,
 * either to ask for the ranking or to save them. Both methods build the same seven form parameters
 * and differ only in the action value and the HTTP method. They hand the request to Gdx.net, which
 * answers asynchronously through the listener passed in.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;

import java.util.HashMap;

public class MyNetwork {

	public void F_SendRequest() {
	}

	public void F_GetRanking(String DeviceID, String UserName,
			long findText_BestTime, int findText_BestScore,
			long findNumber_BestTime, int findNumber_BestScore,
			Net.HttpResponseListener httpResponseListener) {

		Net.HttpRequest mHttpRequest = new Net.HttpRequest("GET");

		mHttpRequest.setUrl("http://scores.example:8091/server.ashx");
		mHttpRequest.setHeader("Content-Type",
				"application/xml;charset='UTF-8'");

		// HashMap gives no fixed order, so the encoded parameters may appear in any order.
		// convertHttpParameters joins them URL-encoded as key=value pairs separated by &, for
		// example action=WHQETOP10&Id=...
		HashMap<String, String> parameters = new HashMap<String, String>();

		parameters.put("action", "WHQETOP10");
		parameters.put("Id", DeviceID);
		parameters.put("UName", UserName);
		// Suffix 1 carries the text-mode results and suffix 2 the number-mode results; times are
		// sent as their long value in decimal.
		parameters.put("UTime1", String.valueOf(findText_BestTime));
		parameters.put("UScore1", String.valueOf(findText_BestScore));
		parameters.put("UTime2", String.valueOf(findNumber_BestTime));
		parameters.put("UScore2", String.valueOf(findNumber_BestScore));

		String strContent = HttpParametersUtils
				.convertHttpParameters(parameters);
		mHttpRequest.setContent(strContent);

		Gdx.net.sendHttpRequest(mHttpRequest, httpResponseListener);
	}

	public void F_SubmitBestScore(String DeviceID, String UserName,
			long findText_BestTime, int findText_BestScore,
			long findNumber_BestTime, int findNumber_BestScore,
			Net.HttpResponseListener httpResponseListener) {
		Net.HttpRequest mHttpRequest = new Net.HttpRequest("POST");
		mHttpRequest.setUrl("http://scores.example:8091/server.ashx");
		mHttpRequest.setHeader("Content-Type",
				"application/xml;charset='utf-8'");

		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("action", "WHQESAVESCORE");
		parameters.put("Id", DeviceID);
		parameters.put("UName", UserName);
		parameters.put("UTime1", String.valueOf(findText_BestTime));
		parameters.put("UScore1", String.valueOf(findText_BestScore));
		parameters.put("UTime2", String.valueOf(findNumber_BestTime));
		parameters.put("UScore2", String.valueOf(findNumber_BestScore));

		String strContent = HttpParametersUtils
				.convertHttpParameters(parameters);
		mHttpRequest.setContent(strContent);

		Gdx.net.sendHttpRequest(mHttpRequest, httpResponseListener);
	}
}
