package portal;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the account screens: register, log in,
 * password, profile, sign-in.
 */
class AccountApi {

	static void register(PortalServer server) {
		server.on("user/get_user_info", r -> r.user().toJson(server.gson));
	}
}
