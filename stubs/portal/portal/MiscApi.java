package portal;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the start, recharge, news and web pages.
 */
class MiscApi {

	static void register(PortalServer server) {
	}
}
