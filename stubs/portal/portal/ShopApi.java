package portal;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the points shop: items, exchanges, addresses, conversions, records.
 */
class ShopApi {

	static void register(PortalServer server) {
	}
}
