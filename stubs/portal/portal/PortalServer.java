package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torsanix.Tools.ErrorCodeUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game portal's server, which can't be had: a small in-memory HTTP server on the JDK's
 * com.sun.net.httpserver. It answers the app's form POSTs to /app.php/Controller/action (case-insensitive)
 * with {"code":200,"msg":...,"data":...} or a refusal {"code":N,"msg":...} from ErrorCodeUtils' table,
 * serves a small .apk (and .png images) under /files/, and keeps its state in memory, seeded from portal/seed.json.
 * The endpoints of each part of the app are in GamesApi, AccountApi, ShopApi and MiscApi.
 */
public class PortalServer {

	/** One endpoint: returns the reply's data (an empty list is refused as "no data"). */
	public interface Endpoint {
		Object handle(Request request) throws Refusal;
	}

	/** A refusal: its code and ErrorCodeUtils' text go back to the app. */
	public static class Refusal extends Exception {
		public final int code;

		public Refusal(int code) {
			super(ErrorCodeUtils.getErrorCode(code));
			this.code = code;
		}
	}

	/** A request: its form parameters (and raw body, for uploads). */
	public class Request {
		public final Map<String, String> params;
		public final byte[] body;
		public final String contentType;

		Request(Map<String, String> params, byte[] body, String contentType) {
			this.params = params;
			this.body = body;
			this.contentType = contentType;
		}

		/** A parameter that must be there and not empty. */
		public String param(String name) throws Refusal {
			String value = params.get(name);
			if (value == null || value.trim().isEmpty()) {
				throw new Refusal(ErrorCodeUtils.PARAM_MISSING);
			}
			return value.trim();
		}

		public String opt(String name, String fallback) {
			String value = params.get(name);
			return value == null || value.trim().isEmpty() ? fallback : value.trim();
		}

		public int number(String name, int fallback) throws Refusal {
			try {
				return Integer.parseInt(opt(name, fallback + ""));
			} catch (NumberFormatException e) {
				throw new Refusal(ErrorCodeUtils.PARAM_MISSING);
			}
		}

		/** The user whose token came with the request. */
		public User user() throws Refusal {
			String token = params.get("token");
			for (User user : users) {
				if (user.token != null && user.token.equals(token)) {
					return user;
				}
			}
			throw new Refusal(ErrorCodeUtils.NOT_LOGIN);
		}
	}

	/** An account. Points and coins go out as numeric strings, as the app parses them. */
	public static class User {
		public int id;
		public String account;
		public transient String password;
		public String nickname;
		public int sex;
		public String phone;
		public String token;
		public String tou;
		public String real_name;
		public String idcard;
		public int age_status;
		public int isSign;
		public int vip_level;
		public transient int points;
		public transient int coins;
		public transient String lastSignDay;
		public transient int signDays;

		public JsonObject toJson(Gson gson) {
			JsonObject json = gson.toJsonTree(this).getAsJsonObject();
			json.addProperty("jifen", points + "");
			json.addProperty("balance", coins + "");
			return json;
		}
	}

	public final Gson gson = new Gson();
	public final JsonObject seed;
	public final List<User> users = new ArrayList<>();
	public final HttpServer http;
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();
	private int nextUserId = 1;

	public PortalServer(int port) throws IOException {
		try (InputStream in = PortalServer.class.getResourceAsStream("/portal/seed.json")) {
			seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		for (JsonElement element : seed.getAsJsonArray("users")) {
			JsonObject u = element.getAsJsonObject();
			User user = addUser(u.get("account").getAsString(), u.get("password").getAsString(),
					u.get("nickname").getAsString(), u.get("sex").getAsInt());
			user.points = u.get("jifen").getAsInt();
			user.coins = u.get("balance").getAsInt();
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/app.php/", this::api);
		http.createContext("/files/", this::file);
		GamesApi.register(this);
		AccountApi.register(this);
		ShopApi.register(this);
		MiscApi.register(this);
	}

	/** Starts a stand-in on the port (0: a free one). */
	public static PortalServer start(int port) throws IOException {
		PortalServer server = new PortalServer(port);
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		PortalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8931);
		System.out.println("[portal] listening on " + server.base() + " (run the app with -Dguild.server=" + server.base() + ")");
	}

	public String base() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Registers an endpoint under Controller/action (matched case-insensitively). */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(Locale.ROOT), endpoint);
	}

	/** A URL of a file this stand-in serves. */
	public String fileUrl(String name) {
		return base() + "/files/" + name;
	}

	public synchronized User addUser(String account, String password, String nickname, int sex) {
		User user = new User();
		user.id = nextUserId++;
		user.account = account;
		user.phone = account;
		user.password = password;
		user.nickname = nickname;
		user.sex = sex;
		users.add(user);
		return user;
	}

	public User findUser(String account) {
		for (User user : users) {
			if (user.account.equals(account)) {
				return user;
			}
		}
		return null;
	}

	/** Checks the password and hands out a new token. */
	public synchronized User login(String account, String password) throws Refusal {
		User user = findUser(account);
		if (user == null) {
			throw new Refusal(ErrorCodeUtils.ACCOUNT_NOT_EXIST);
		}
		if (!user.password.equals(password)) {
			throw new Refusal(ErrorCodeUtils.PASSWORD_WRONG);
		}
		user.token = UUID.randomUUID().toString().replace("-", "");
		return user;
	}

	/** Makes a 6-digit SMS code for the phone, logs it and keeps it. */
	public String sendSms(String phone) {
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[portal] SMS to " + phone + ": " + code);
		return code;
	}

	/** The last code sent to the phone (tests read it here). */
	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** Checks a code sent to the phone; a right code is used up. */
	public void checkSms(String phone, String code) throws Refusal {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			throw new Refusal(ErrorCodeUtils.CODE_WRONG);
		}
		smsCodes.remove(phone);
	}

	/** One page (from 1) of a list. */
	public static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	public JsonArray seedList(String name) {
		return seed.getAsJsonArray(name);
	}

	private void api(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/app.php/".length()).toLowerCase(Locale.ROOT);
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> params = new HashMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}
		JsonObject reply = new JsonObject();
		Endpoint endpoint = endpoints.get(path);
		try {
			if (endpoint == null) {
				throw new Refusal(ErrorCodeUtils.NOT_FOUND);
			}
			Object data;
			synchronized (this) {
				data = endpoint.handle(new Request(params, body, contentType));
			}
			if (data instanceof Collection && ((Collection<?>) data).isEmpty()
					|| data instanceof JsonArray && ((JsonArray) data).size() == 0) {
				throw new Refusal(ErrorCodeUtils.NO_DATA);
			}
			reply.addProperty("code", ErrorCodeUtils.SUCCESS);
			reply.addProperty("msg", ErrorCodeUtils.getErrorCode(ErrorCodeUtils.SUCCESS));
			reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
		} catch (Refusal refusal) {
			reply.addProperty("code", refusal.code);
			reply.addProperty("msg", refusal.getMessage());
		}
		send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A file for any name: a .png is a small square in a colour of its own (icons, screenshots); anything else a
	 * small .apk of fixed bytes, with Content-Length and byte ranges (resumed downloads).
	 */
	private void file(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.endsWith(".png")) {
			BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 48 * 48; i++) {
				image.setRGB(i % 48, i / 48, path.hashCode() & 0xFFFFFF);
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(exchange, 200, "image/png", png.toByteArray());
			return;
		}
		byte[] apk = new byte[256 * 1024];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) (i * 31);
		}
		String range = exchange.getRequestHeaders().getFirst("Range");
		int from = 0;
		if (range != null && range.startsWith("bytes=")) {
			from = Math.min(apk.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
		}
		byte[] part = java.util.Arrays.copyOfRange(apk, from, apk.length);
		send(exchange, range != null ? 206 : 200, "application/vnd.android.package-archive", part);
	}

	/** Sends a reply with its Content-Length. */
	public static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void parseForm(String form, Map<String, String> params) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
