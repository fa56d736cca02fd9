package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torsanix.Tools.ErrorCodeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the game screens: ranking, categories, game detail, gifts, servers, comments, downloads.
 * Games carry a download count (raised by each URL lookup, the ranking's order); a server's state and time
 * come from its day offset against today; comments and collections are kept per game and per user.
 */
class GamesApi {

	static final int PAGE = 5;

	static void register(PortalServer server) {
		List<JsonObject> games = copies(server.seedList("games"));
		List<JsonObject> comments = copies(server.seedList("comments"));
		Set<String> collected = new HashSet<>();

		server.on("game/get_game_rank_lists", r -> {
			int recommend = r.number("recommend", 0);
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject game : games) {
				if (game.getAsJsonArray("recommend").contains(new JsonPrimitive(recommend))) {
					list.add(game);
				}
			}
			list.sort(Comparator.comparingInt((JsonObject g) -> g.get("downloads").getAsInt()).reversed());
			return apps(server, PortalServer.page(list, r.number("p", 1), PAGE));
		});
		server.on("Game/get_game_type_lists", r -> {
			JsonArray list = new JsonArray();
			for (JsonElement element : server.seedList("categories")) {
				JsonObject category = element.getAsJsonObject().deepCopy();
				int num = 0;
				for (JsonObject game : games) {
					num += game.get("category").getAsInt() == category.get("id").getAsInt() ? 1 : 0;
				}
				category.addProperty("num", num);
				category.addProperty("icon", server.fileUrl("category" + category.get("id") + ".png"));
				list.add(category);
			}
			return list;
		});
		server.on("Game/get_game_lists_by_type", r -> {
			int type = r.number("type", 0);
			String name = r.opt("name", "");
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject game : games) {
				if (game.get("category").getAsInt() == type && game.get("name").getAsString().contains(name)) {
					list.add(game);
				}
			}
			return apps(server, PortalServer.page(list, r.number("p", 1), PAGE));
		});
		server.on("Game/get_game_detail", r -> {
			JsonObject game = app(server, find(games, r.param("game_id")));
			String token = r.opt("token", null);
			game.addProperty("Collection", token != null && collected.contains(r.user().id + ":" + game.get("id")) ? 1 : 0);
			return game;
		});
		// 下载次数统计: each lookup counts a download and hands out the game's file
		server.on("Down/down", r -> {
			JsonObject game = find(games, r.param("game_id"));
			game.addProperty("downloads", game.get("downloads").getAsInt() + 1);
			return server.fileUrl("game" + game.get("id") + ".apk");
		});
		server.on("Gift/get_gift_lists", r -> {
			JsonObject game = find(games, r.param("game_id"));
			JsonArray list = new JsonArray();
			for (JsonElement element : server.seedList("gifts")) {
				JsonObject gift = element.getAsJsonObject().deepCopy();
				if (gift.get("game_id").equals(game.get("id"))) {
					gift.addProperty("id", gift.get("gift_id").getAsInt());
					gift.add("game_name", game.get("name"));
					gift.addProperty("icon", server.fileUrl("game" + game.get("id") + ".png"));
					list.add(gift);
				}
			}
			return list;
		});
		server.on("Server/get_server_lists", r -> {
			JsonObject game = find(games, r.param("game_id"));
			JsonArray list = new JsonArray();
			for (JsonElement element : server.seedList("servers")) {
				JsonObject s = element.getAsJsonObject();
				if (s.get("game_id").equals(game.get("id"))) {
					list.add(serverRow(s, s.get("qu").getAsString()));
				}
			}
			return list;
		});
		// type 1: servers already open, newest first; 2: servers to come, soonest first
		server.on("Server/get_lists", r -> {
			int type = r.number("type", 1);
			List<JsonObject> list = new ArrayList<>();
			for (JsonElement element : server.seedList("servers")) {
				JsonObject s = element.getAsJsonObject();
				if ((s.get("days").getAsInt() <= 0) == (type == 1)) {
					list.add(s);
				}
			}
			list.sort(Comparator.comparingInt((JsonObject s) -> s.get("days").getAsInt() * (type == 1 ? -1 : 1)));
			JsonArray page = new JsonArray();
			for (JsonObject s : PortalServer.page(list, r.number("p", 1), 10)) {
				page.add(serverRow(s, find(games, s.get("game_id").getAsString()).get("name").getAsString() + " " + s.get("qu").getAsString()));
			}
			return page;
		});
		server.on("comment/get_comment", r -> {
			String id = find(games, r.param("game_id")).get("id").getAsString();
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject comment : comments) {
				if (comment.get("gameid").getAsString().equals(id)) {
					list.add(comment);
				}
			}
			list.sort(Comparator.comparing((JsonObject c) -> c.get("time").getAsString()).reversed());
			return PortalServer.page(list, r.number("p", 1), 10);
		});
		server.on("comment/add_comment", r -> {
			PortalServer.User user = r.user();
			JsonObject comment = new JsonObject();
			comment.addProperty("gameid", find(games, r.param("game_id")).get("id").getAsString());
			comment.addProperty("name", user.nickname);
			comment.addProperty("icon", user.tou);
			comment.addProperty("conte", r.param("content"));
			comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
			comments.add(comment);
			return comment;
		});
		// collects the game for the user, or un-collects it; answers the new state (1 collected)
		server.on("Game/collect_game", r -> {
			String key = r.user().id + ":" + find(games, r.param("game_id")).get("id");
			return collected.remove(key) ? 0 : collected.add(key) ? 1 : 0;
		});
		server.on("Game/get_share_info", r -> {
			JsonObject game = find(games, r.param("game_id"));
			JsonObject share = new JsonObject();
			share.add("title", game.get("name"));
			share.addProperty("text", "我在游戏公会发现了《" + game.get("name").getAsString() + "》，一起来玩吧！");
			share.addProperty("shareUrl", server.fileUrl("game" + game.get("id") + ".apk"));
			share.addProperty("logoUrl", server.fileUrl("game" + game.get("id") + ".png"));
			return share;
		});
	}

	private static List<JsonObject> copies(JsonArray array) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement element : array) {
			list.add(element.getAsJsonObject().deepCopy());
		}
		return list;
	}

	private static JsonObject find(List<JsonObject> games, String id) throws PortalServer.Refusal {
		for (JsonObject game : games) {
			if (game.get("id").getAsString().equals(id)) {
				return game;
			}
		}
		throw new PortalServer.Refusal(ErrorCodeUtils.NOT_FOUND);
	}

	/** A game as the app reads it (AppInfo): its icon and screenshots as URLs here, downloadable. */
	private static JsonObject app(PortalServer server, JsonObject game) {
		JsonObject app = game.deepCopy();
		app.addProperty("iconurl", server.fileUrl("game" + game.get("id") + ".png"));
		app.addProperty("canDownload", 1);
		JsonArray jietu = new JsonArray();
		for (JsonElement shot : game.getAsJsonArray("jietu")) {
			jietu.add(server.fileUrl(shot.getAsString()));
		}
		app.add("jietu", jietu);
		return app;
	}

	private static JsonArray apps(PortalServer server, List<JsonObject> games) {
		JsonArray list = new JsonArray();
		for (JsonObject game : games) {
			list.add(app(server, game));
		}
		return list;
	}

	/** A server row (StartFuBean): its time from the day offset, zhuangtai 1 once open. */
	private static JsonObject serverRow(JsonObject s, String qu) {
		int days = s.get("days").getAsInt();
		JsonObject row = new JsonObject();
		row.addProperty("qu", qu);
		row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd 10:00", Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86400000L)));
		row.addProperty("zhuangtai", days <= 0 ? 1 : 0);
		return row;
	}
}
