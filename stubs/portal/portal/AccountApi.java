package portal;

import com.google.gson.JsonObject;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the account screens: register, log in,
 * password, profile, sign-in.
 */
class AccountApi {

	/** Sign-in: day one gives POINT points, each further day in a row INCREASE more, for seven days. */
	static final int POINT = 10;
	static final int INCREASE = 5;

	static void register(PortalServer server) {
		Map<String, byte[]> avatars = new ConcurrentHashMap<>();
		server.http.createContext("/avatars/", exchange -> {
			byte[] image = avatars.get(exchange.getRequestURI().getPath().substring("/avatars/".length()));
			if (image == null) {
				PortalServer.send(exchange, 404, "text/plain", new byte[0]);
			} else {
				PortalServer.send(exchange, 200, image[0] == (byte) 0x89 ? "image/png" : "image/jpeg", image);
			}
		});
		server.on("user/get_user_info", r -> r.user().toJson(server.gson));
		server.on("user/user_login", r -> server.login(r.param("account"), r.param("password")).toJson(server.gson));
		server.on("user/send_msg", r -> {
			String phone = phone(r.param("phone"));
			if (server.findUser(phone) != null) {
				throw new PortalServer.Refusal(ErrorCodeUtils.ACCOUNT_EXISTS);
			}
			server.sendSms(phone);
			return new JsonObject();
		});
		server.on("user/user_phone_register", r -> {
			String phone = phone(r.param("phone"));
			String password = r.param("password");
			String nickname = r.param("nickname");
			int sex = "1".equals(r.opt("sex", "0")) ? 1 : 0;
			if (server.findUser(phone) != null) {
				throw new PortalServer.Refusal(ErrorCodeUtils.ACCOUNT_EXISTS);
			}
			server.checkSms(phone, r.param("v_code"));
			server.addUser(phone, password, nickname, sex);
			return server.login(phone, password).toJson(server.gson);
		});
		server.on("user/forget_send_msg", r -> {
			String phone = phone(r.param("phone"));
			if (server.findUser(phone) == null) {
				throw new PortalServer.Refusal(ErrorCodeUtils.ACCOUNT_NOT_EXIST);
			}
			server.sendSms(phone);
			return new JsonObject();
		});
		// With phone and code: the code is checked and a token for the reset comes back.
		// With token and password: the password is replaced.
		server.on("user/forget_password", r -> {
			if (r.params.containsKey("password")) {
				r.user().password = r.param("password");
				return new JsonObject();
			}
			String phone = r.param("phone");
			server.checkSms(phone, r.param("code"));
			PortalServer.User user = server.findUser(phone);
			user.token = UUID.randomUUID().toString().replace("-", "");
			return server.gson.toJsonTree(user.token);
		});
		server.on("user/update_user", r -> {
			PortalServer.User user = r.user();
			user.nickname = r.opt("nickname", user.nickname);
			user.sex = "1".equals(r.opt("sex", user.sex + "")) ? 1 : 0;
			return user.toJson(server.gson);
		});
		server.on("user/change_pwd", r -> {
			PortalServer.User user = r.user();
			if (!user.password.equals(r.param("old_pwd"))) {
				throw new PortalServer.Refusal(ErrorCodeUtils.PASSWORD_WRONG);
			}
			user.password = r.param("new_pwd");
			user.token = null;
			return new JsonObject();
		});
		server.on("User/idcard_change", r -> {
			PortalServer.User user = r.user();
			user.real_name = r.param("real_name");
			user.idcard = r.param("idcard");
			user.age_status = 1;
			return user.toJson(server.gson);
		});
		server.on("Files/upload_head", r -> {
			Map<String, byte[]> parts = multipart(r);
			PortalServer.User user = server.new Request(Map.of("token", new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8)), null, null).user();
			byte[] image = parts.get("file");
			if (image == null || image.length < 4 || !(image[0] == (byte) 0xFF && image[1] == (byte) 0xD8
					|| image[0] == (byte) 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G')) {
				throw new PortalServer.Refusal(ErrorCodeUtils.PARAM_MISSING);
			}
			String name = user.id + "-" + UUID.randomUUID().toString().substring(0, 8);
			avatars.put(name, image);
			user.tou = server.base() + "/avatars/" + name;
			return user.toJson(server.gson);
		});
		server.on("Point/get_sign_in", r -> {
			PortalServer.User user = r.user();
			JsonObject info = new JsonObject();
			info.addProperty("point", POINT);
			info.addProperty("increase", INCREASE);
			info.addProperty("days", inARow(user) ? user.signDays : 0);
			info.addProperty("is_sign", LocalDate.now().toString().equals(user.lastSignDay));
			return info;
		});
		server.on("Point/sign_in", r -> {
			PortalServer.User user = r.user();
			String today = LocalDate.now().toString();
			if (today.equals(user.lastSignDay)) {
				throw new PortalServer.Refusal(ErrorCodeUtils.SIGNED_TODAY);
			}
			user.signDays = inARow(user) && user.signDays < 7 ? user.signDays + 1 : 1;
			user.lastSignDay = today;
			int point = POINT + (user.signDays - 1) * INCREASE;
			user.points += point;
			JsonObject done = new JsonObject();
			done.addProperty("point", point);
			done.addProperty("days", user.signDays);
			return done;
		});
	}

	private static String phone(String phone) throws PortalServer.Refusal {
		if (!Utils.isMobileNO(phone)) {
			throw new PortalServer.Refusal(ErrorCodeUtils.PHONE_WRONG);
		}
		return phone;
	}

	/** Whether the last sign-in was today or yesterday (the run of days goes on). */
	private static boolean inARow(PortalServer.User user) {
		LocalDate today = LocalDate.now();
		return today.toString().equals(user.lastSignDay) || today.minusDays(1).toString().equals(user.lastSignDay);
	}

	/** The parts of a multipart/form-data body by name. */
	private static Map<String, byte[]> multipart(PortalServer.Request r) throws PortalServer.Refusal {
		if (r.contentType == null || !r.contentType.contains("boundary=")) {
			throw new PortalServer.Refusal(ErrorCodeUtils.PARAM_MISSING);
		}
		String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		Map<String, byte[]> parts = new ConcurrentHashMap<>();
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int end = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (end < 0 || name < 0 || name > end) {
				continue;
			}
			String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
			parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}
}
