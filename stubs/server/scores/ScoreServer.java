// Stand-in for the game's score server, which can't be had here: plain Java on the JDK's HTTP
// server. It serves /server.ashx on port 8091 of this machine and keeps its records in memory
// while it runs. Start it on its own with: java stubs/server/scores/ScoreServer.java
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	public static final int PORT = 8091;

	/** One player's best in one list. */
	record Result(String name, long time, int score) {
	}

	static final Comparator<Result> BEST_FIRST = Comparator.comparingInt((Result r) -> -r.score())
			.thenComparingLong(Result::time);

	private final HttpServer server;
	// The Find Text and the Find Number lists, each keyed by the sender's Id.
	private final Map<String, Result> textTop = new HashMap<>();
	private final Map<String, Result> numberTop = new HashMap<>();

	private ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/server.ashx", this::handle);
		server.start();
	}

	public static ScoreServer start(int port) throws IOException {
		return new ScoreServer(port);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 400;
		String body = "";
		try {
			String content = exchange.getRequestMethod().equals("POST")
					? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
					: exchange.getRequestURI().getRawQuery();
			Map<String, String> params = parse(content);
			String action = params.getOrDefault("action", "");
			if (action.equals("WHQETOP10") || action.equals("WHQESAVESCORE")) {
				record(params);
				status = 200;
				if (action.equals("WHQETOP10")) {
					body = "<WHQE>" + list("TEXTTOP", textTop) + list("NUMBERTOP", numberTop) + "</WHQE>";
				}
			}
		} catch (RuntimeException e) {
			status = 400;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static Map<String, String> parse(String content) {
		Map<String, String> params = new HashMap<>();
		if (content == null) {
			return params;
		}
		for (String pair : content.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	/** Keeps the better of the sender's stored and sent results in each list. */
	private synchronized void record(Map<String, String> params) {
		String id = params.get("Id");
		String name = params.get("UName");
		if (id == null || id.isEmpty() || name == null) {
			throw new IllegalArgumentException("Id and UName are needed");
		}
		Result text = new Result(name, Long.parseLong(params.get("UTime1")), Integer.parseInt(params.get("UScore1")));
		Result number = new Result(name, Long.parseLong(params.get("UTime2")), Integer.parseInt(params.get("UScore2")));
		keepBetter(textTop, id, text);
		keepBetter(numberTop, id, number);
	}

	private static void keepBetter(Map<String, Result> top, String id, Result sent) {
		Result stored = top.get(id);
		if (stored == null || BEST_FIRST.compare(sent, stored) < 0) {
			top.put(id, sent);
		} else {
			top.put(id, new Result(sent.name(), stored.time(), stored.score()));
		}
	}

	private synchronized String list(String tag, Map<String, Result> top) {
		List<Result> results = new ArrayList<>(top.values());
		results.sort(BEST_FIRST);
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		for (Result r : results.subList(0, Math.min(10, results.size()))) {
			xml.append("<RESULT><UNAME>").append(escape(r.name())).append("</UNAME><UTIME>").append(r.time())
					.append("</UTIME><USCORE>").append(r.score()).append("</USCORE></RESULT>");
		}
		return xml.append("</").append(tag).append(">").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
		System.out.println("Score server stand-in on port " + (args.length > 0 ? args[0] : PORT));
	}
}
