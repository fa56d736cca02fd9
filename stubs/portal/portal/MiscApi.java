package portal;

import com.google.gson.JsonObject;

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
	}
}
