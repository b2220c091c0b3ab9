package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's server (a game server is not rebuilt): one small HTTP server on loopback
 * that answers the app's update check, action log, promotion list and log, payment report and
 * redeem codes from what it was started with, serves the files its answers point at, and prints
 * every request it receives.
 *
 * <pre>java -cp target/classes gameserver.GameServer PORT LATEST_VERSION [CODE=GOLD ...]</pre>
 */
public final class GameServer {
	private final HttpServer server;
	private final String base;
	private final int latestVersion;
	private final Map<String, Integer> codes;
	private final Set<String> usedCodes = new HashSet<String>();
	/** Every request received, as "path?query" or "path body". */
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public GameServer(int port, int latestVersion, Map<String, Integer> codes) throws IOException {
		this.latestVersion = latestVersion;
		this.codes = codes;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String request = path + (query != null ? "?" + decode(query) : "") + (body.isEmpty() ? "" : " " + decode(body));
		received.add(request);
		System.out.println("game server received: " + request);
		Map<String, String> params = parse(query);
		byte[] answer;
		if (path.equals("/GameServer/game_upgrade")) {
			answer = upgrade(params.get("version")).getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/GameServer/tg_list")) {
			answer = promotions().getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/GameServer/redeem")) {
			answer = redeem(params.get("code")).getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/GameServer/game_log") || path.equals("/GameServer/tg_log")
				|| path.equals("/GameServer/pay_report")) {
			answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/files/") && path.endsWith(".png")) {
			answer = picture(path.hashCode());
		} else if (path.startsWith("/files/") && path.endsWith(".apk")) {
			answer = ("update package " + path).getBytes(StandardCharsets.UTF_8);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private String upgrade(String version) {
		int asked = version == null ? 0 : Integer.parseInt(version);
		if (asked >= latestVersion) {
			return "{\"up\":false}";
		}
		String name = "update_" + latestVersion + ".apk";
		return "{\"up\":true,\"title\":\"Version " + latestVersion + "\",\"url\":\"" + base + "/files/" + name
				+ "\",\"type\":\"0\",\"items\":\"From version " + asked + " to " + latestVersion
				+ "\",\"name\":\"" + name + "\"}";
	}

	/** Two promotions: one listed (tgtype 1) and one shown alone (tgtype 3). */
	private String promotions() {
		StringBuilder list = new StringBuilder("[");
		for (int i = 1; i <= 2; i++) {
			list.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"channelid\":\"1\",\"vcode\":\"1\"")
					.append(",\"iconUrl\":\"").append(base).append("/files/tg_icon_").append(i).append(".png\"")
					.append(",\"iconName\":\"tg_icon_").append(i).append(".png\"")
					.append(",\"apkUrl\":\"").append(base).append("/files/tg_game_").append(i).append(".apk\"")
					.append(",\"title\":\"Game ").append(i).append("\",\"content\":\"Promotion ").append(i)
					.append("\",\"tgtype\":\"").append(i == 1 ? "1" : "3").append("\",\"tgcl\":\"\",\"adid\":\"")
					.append(i).append("\"}");
		}
		return list.append("]").toString();
	}

	private synchronized String redeem(String code) {
		Integer gold = code == null ? null : codes.get(code);
		if (gold == null || !usedCodes.add(code)) {
			return "{\"ok\":false,\"msg\":\"Invalid or used code\"}";
		}
		return "{\"ok\":true,\"gold\":" + gold + ",\"msg\":\"Code redeemed: +" + gold + " gold\"}";
	}

	private static byte[] picture(int seed) throws IOException {
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(seed & 0xffffff).getRGB();
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
				}
			}
		}
		return params;
	}

	public static void main(String[] args) throws IOException {
		Map<String, Integer> codes = new HashMap<String, Integer>();
		for (int i = 2; i < args.length; i++) {
			String[] code = args[i].split("=");
			codes.put(code[0], Integer.parseInt(code[1]));
		}
		GameServer server = new GameServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), codes);
		System.out.println("game server stand-in on " + server.base);
	}
}
