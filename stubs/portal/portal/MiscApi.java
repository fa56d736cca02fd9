package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the start, recharge, news and web pages.
 */
class MiscApi {

	static void register(PortalServer server) {
		// the about-us row with the newest version; its update file and site are served here
		server.on("Base/about_us", r -> {
			JsonObject about = server.seed.getAsJsonObject("about_us").deepCopy();
			about.addProperty("versionUrl", server.fileUrl("guild.apk"));
			about.addProperty("guanwang", server.base() + about.get("guanwang").getAsString());
			return about;
		});

		// games' recharge discounts, with their icons
		server.on("Game/get_game_recharge_discount", r -> {
			List<JsonObject> list = new ArrayList<>();
			for (JsonElement element : server.seedList("discounts")) {
				JsonObject discount = element.getAsJsonObject().deepCopy();
				discount.addProperty("iconurl", server.fileUrl("game" + discount.get("id").getAsInt() + ".png"));
				list.add(discount);
			}
			return list;
		});

		// articles of one type (1 news, 2 notices, 3 events), 10 a page, each with its page and icon
		server.on("Article/get_article_lists", r -> {
			String type = r.param("type");
			List<JsonObject> list = new ArrayList<>();
			for (JsonElement element : server.seedList("articles")) {
				JsonObject article = element.getAsJsonObject().deepCopy();
				if (article.remove("type").getAsString().equals(type)) {
					String id = article.get("id").getAsString();
					article.addProperty("url", server.base() + "/site/article/" + id + ".html");
					article.addProperty("icon", server.fileUrl("article" + id + ".png"));
					list.add(article);
				}
			}
			return PortalServer.page(list, r.number("p", 1), 10);
		});

		// the official site: its index and the articles' pages
		server.http.createContext("/site/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			JsonObject about = server.seed.getAsJsonObject("about_us");
			if (path.equals("/site/index.html")) {
				page(exchange, about.get("appname").getAsString() + "官网", "客服QQ：" + about.get("kefuQQ").getAsString());
			} else {
				for (JsonElement element : server.seedList("articles")) {
					JsonObject article = element.getAsJsonObject();
					if (path.equals("/site/article/" + article.get("id").getAsString() + ".html")) {
						page(exchange, article.get("title").getAsString(), article.get("introduce").getAsString());
						return;
					}
				}
				PortalServer.send(exchange, 404, "text/plain; charset=utf-8", "没有这个页面".getBytes(StandardCharsets.UTF_8));
			}
		});

		// the user agreement (HttpCom.XieYi: /media.php?s=/Article/agreement.html)
		server.http.createContext("/media.php", exchange -> {
			if ("s=/Article/agreement.html".equals(exchange.getRequestURI().getQuery())) {
				page(exchange, "用户协议", "使用" + server.seed.getAsJsonObject("about_us").get("appname").getAsString() + "即表示同意本协议。");
			} else {
				PortalServer.send(exchange, 404, "text/plain; charset=utf-8", "没有这个页面".getBytes(StandardCharsets.UTF_8));
			}
		});
	}

	private static void page(HttpExchange exchange, String title, String text) throws IOException {
		String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>";
		PortalServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}
}
