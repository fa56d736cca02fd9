package portal;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the game screens: ranking, categories, game detail, gifts, servers, comments, downloads.
 */
class GamesApi {

	static void register(PortalServer server) {
	}
}
