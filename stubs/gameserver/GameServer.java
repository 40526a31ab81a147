// Stand-in for the game's server (not the real server): a small HTTP server on 127.0.0.1 that keeps what it is sent and answers from it.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves the URL settings of src/main/res/values: /report (user records, form field "data"),
 * /giftcode, /vivo/order, /upload/address, /upload/state and /upload/image.
 */
public class GameServer {
	public static final int PORT = 18765;

	private final HttpServer server;
	// path -> bodies received (for /report the "data" field), ISO-8859-1 so that bytes survive
	private final Map<String, List<String>> received = new HashMap<String, List<String>>();
	// user id -> uploaded player data
	private final Map<String, Map<String, String>> userData = new HashMap<String, Map<String, String>>();
	private final Set<String> giftCodes = new HashSet<String>();
	private final Set<String> usedCodes = new HashSet<String>();

	public GameServer(int port, String... codes) throws IOException {
		giftCodes.addAll(Arrays.asList(codes));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		new GameServer(PORT, args).start();
		System.out.println("game server on 127.0.0.1:" + PORT + ", gift codes " + Arrays.toString(args));
	}

	public GameServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized List<String> received(String path) {
		List<String> list = received.get(path);
		return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = read(exchange.getRequestBody());
		String answer;
		try {
			answer = answer(path, body);
		} catch (Exception e) {
			answer = "{\"status\":-2}";
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private synchronized String answer(String path, String body) throws Exception {
		if (path.equals("/report")) {
			String data = form(body).get("data");
			keep(path, data);
			return report(new JSONObject(data));
		}
		keep(path, body);
		if (path.equals("/giftcode")) {
			String code = form(body).get("code");
			JSONObject json = new JSONObject();
			if (usedCodes.contains(code)) {
				json.put("status", 2).put("message", "礼品码已使用");
			} else if (giftCodes.remove(code)) {
				usedCodes.add(code);
				json.put("status", 1).put("message", "兑换成功");
			} else {
				json.put("status", 3).put("message", "礼品码无效");
			}
			return json.toString();
		}
		if (path.equals("/vivo/order")) {
			Map<String, String> order = form(body);
			return new JSONObject().put("orderNumber", UUID.randomUUID().toString().replace("-", ""))
					.put("accessKey", UUID.randomUUID().toString().replace("-", ""))
					.put("orderAmount", order.get("orderAmount")).toString();
		}
		return new JSONObject().put("status", 0).toString();
	}

	private String report(JSONObject record) throws Exception {
		String userId = record.getJSONObject("header").getString("userId");
		Map<String, String> data = userData.get(userId);
		if (data == null) {
			data = new HashMap<String, String>();
			userData.put(userId, data);
		}
		String kind = record.getString("kind");
		if (kind.equals("upload")) {
			JSONObject values = new JSONObject(record.getString("pData"));
			for (Iterator<String> it = values.keys(); it.hasNext();) {
				String key = it.next();
				data.put(key, values.getString(key));
			}
		} else if (kind.equals("download")) {
			JSONObject values = new JSONObject();
			JSONArray keys = record.getJSONArray("keys");
			for (int i = 0; i < keys.length(); i++) {
				if (data.containsKey(keys.getString(i)))
					values.put(keys.getString(i), data.get(keys.getString(i)));
			}
			return values.toString();
		}
		return new JSONObject().put("status", 0).toString();
	}

	private void keep(String path, String body) {
		if (!received.containsKey(path))
			received.put(path, new ArrayList<String>());
		received.get(path).add(body);
	}

	private static Map<String, String> form(String body) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return map;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
	}
}
