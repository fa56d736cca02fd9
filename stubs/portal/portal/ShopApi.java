/*
 * Registers the points-shop endpoints on a PortalServer, sharing two in-memory lists, addresses
 * and records, that the endpoint lambdas capture, and giving each seed shop item an icon URL in
 * place, so listings and lookups hand out the seed objects themselves. A buy checks the quantity,
 * needs one of the user's own addresses for entity goods, checks stock except for video
 * memberships, then takes the price times the quantity through pay (points or coins, by the item's
 * currency), lowers the item's count, adds keys for virtual goods and appends a record. A
 * conversion takes 100 points per coin. Address and record ids are the list's size plus one, and
 * PortalServer runs each handler under its own lock.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.constants.Define;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Part of the portal stand-in (see PortalServer): the endpoints of the points shop: items, exchanges, addresses, conversions, records.
 * The items are the seed's shop_items objects themselves (their count is the stock, lowered by each buy).
 */
class ShopApi {

	static final int PAGE = 4;

	/** A user's address; the first one added is the default. */
	static class Address {
		int id;
		transient int uid;
		String name, phone, shiqu, address;
		int is_default;
	}

	/** One exchange as the records list shows it: type "1" a shop buy, "2" points to coins. */
	static class Record {
		int id;
		transient int uid;
		String name, jifen, shu, type, time;
		int currency;
		transient JsonObject detail;
	}

	static void register(PortalServer server) {
		List<Address> addresses = new ArrayList<>();
		List<Record> records = new ArrayList<>();
		for (JsonElement item : server.seedList("shop_items")) {
			item.getAsJsonObject().addProperty("icon", server.fileUrl("shop" + item.getAsJsonObject().get("id") + ".png"));
		}

		server.on("PointShop/get_lists", r -> {
			int exchange = r.number("exchange", 0);
			List<JsonElement> items = new ArrayList<>();
			for (JsonElement item : server.seedList("shop_items")) {
				if (item.getAsJsonObject().get("currency").getAsInt() == exchange) {
					items.add(item);
				}
			}
			return PortalServer.page(items, r.number("p", 1), PAGE);
		});

		server.on("PointShop/get_data", r -> item(server, r.number("id", 0)));

		server.on("PointShop/buy", r -> {
			PortalServer.User user = r.user();
			JsonObject item = item(server, r.number("good_id", 0));
			int num = r.number("num", 0);
			int type = item.get("type").getAsInt();
			int count = item.get("count").getAsInt();
			if (num < 1) {
				throw new PortalServer.Refusal(ErrorCodeUtils.PARAM_MISSING);
			}
			JsonObject detail = detail(server, item.get("name").getAsString(), item.get("brief").getAsString(), type);
			detail.add("cover", item.get("icon"));
			if (type == Define.SHOP_ITEM_TYPE_ENTITY_GOODS) {
				Address address = null;
				int id = r.number("address_id", 0);
				for (Address a : mine(addresses, user)) {
					if (a.id == id) {
						address = a;
					}
				}
				if (address == null) {
					throw new PortalServer.Refusal(ErrorCodeUtils.NOT_FOUND);
				}
				detail.addProperty("user_name", address.name);
				detail.addProperty("phone", address.phone);
				detail.addProperty("address", address.shiqu + address.address);
			} else if (type == Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE) {
				detail.addProperty("account", r.param("account"));
				detail.addProperty("account_type", r.param("account_type"));
			}
			// video memberships have no stock
			if (type != Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE && count < num) {
				throw new PortalServer.Refusal(ErrorCodeUtils.STOCK_SHORT);
			}
			int currency = item.get("currency").getAsInt();
			int cost = item.get("price").getAsInt() * num;
			pay(user, currency, cost);
			if (type != Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE) {
				item.addProperty("count", count - num);
			}
			if (type == Define.SHOP_ITEM_TYPE_VIRTUAL_GOODS) {
				JsonArray keys = new JsonArray();
				for (int i = 0; i < num; i++) {
					keys.add(UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT));
				}
				detail.add("good_key", keys);
			}
			records.add(record(records, user, item.get("name").getAsString(), cost, num, currency, "1", detail));
			return detail;
		});

		server.on("PointShop/point_convert_coin", r -> {
			PortalServer.User user = r.user();
			int num = r.number("num", 0);
			if (num < 1) {
				throw new PortalServer.Refusal(ErrorCodeUtils.PARAM_MISSING);
			}
			pay(user, Define.CURRENCY_TYPE_PLATFORM_POINTS, num * 100L);
			user.coins += num;
			records.add(record(records, user, "积分兑换鱼泡泡", num * 100, num, Define.CURRENCY_TYPE_PLATFORM_POINTS, "2",
					detail(server, "积分兑换鱼泡泡", "消耗" + num * 100 + "积分，获得" + num + "鱼泡泡", 0)));
			return user.toJson(server.gson);
		});

		// the user's records, newest first; type 1 only shop buys, 2 only conversions, else all
		server.on("PointShop/get_user_buy_record", r -> {
			PortalServer.User user = r.user();
			String type = r.opt("type", "0");
			List<Record> list = new ArrayList<>();
			for (Record record : records) {
				if (record.uid == user.id && (type.equals("0") || type.equals(record.type))) {
					list.add(0, record);
				}
			}
			return list;
		});

		server.on("PointShop/get_buy_record_detail", r -> {
			PortalServer.User user = r.user();
			int id = r.number("id", 0);
			for (Record record : records) {
				if (record.uid == user.id && record.id == id) {
					return record.detail;
				}
			}
			throw new PortalServer.Refusal(ErrorCodeUtils.NOT_FOUND);
		});

		server.on("UserAddress/get_lists", r -> mine(addresses, r.user()));

		server.on("UserAddress/get_default", r -> {
			for (Address address : mine(addresses, r.user())) {
				if (address.is_default == 1) {
					return address;
				}
			}
			throw new PortalServer.Refusal(ErrorCodeUtils.NO_DATA);
		});

		server.on("UserAddress/add", r -> {
			PortalServer.User user = r.user();
			Address address = new Address();
			address.name = r.param("name");
			address.phone = r.param("phone");
			address.shiqu = r.param("shiqu");
			address.address = r.param("address");
			address.uid = user.id;
			address.id = addresses.size() + 1;
			address.is_default = mine(addresses, user).isEmpty() ? 1 : 0;
			addresses.add(address);
			return address;
		});
	}

	static List<Address> mine(List<Address> addresses, PortalServer.User user) {
		List<Address> list = new ArrayList<>();
		for (Address address : addresses) {
			if (address.uid == user.id) {
				list.add(address);
			}
		}
		return list;
	}

	static JsonObject item(PortalServer server, int id) throws PortalServer.Refusal {
		for (JsonElement item : server.seedList("shop_items")) {
			if (item.getAsJsonObject().get("id").getAsInt() == id) {
				return item.getAsJsonObject();
			}
		}
		throw new PortalServer.Refusal(ErrorCodeUtils.NOT_FOUND);
	}

	/** Takes the cost in points (currency 1) or coins (2), refusing when they are short. */
	static void pay(PortalServer.User user, int currency, long cost) throws PortalServer.Refusal {
		if (currency == Define.CURRENCY_TYPE_PLATFORM_POINTS) {
			if (user.points < cost) {
				throw new PortalServer.Refusal(ErrorCodeUtils.POINTS_SHORT);
			}
			user.points -= cost;
		} else {
			if (user.coins < cost) {
				throw new PortalServer.Refusal(ErrorCodeUtils.COINS_SHORT);
			}
			user.coins -= cost;
		}
	}

	/** A record's detail, as get_buy_record_detail answers it (and buy, with the activation keys). */
	static JsonObject detail(PortalServer server, String name, String usage, int type) {
		JsonObject detail = new JsonObject();
		detail.addProperty("good_name", name);
		detail.addProperty("good_usage", usage);
		detail.addProperty("good_type", type + "");
		detail.add("service_qq", server.seed.getAsJsonObject("about_us").get("kefuQQ"));
		return detail;
	}

	static Record record(List<Record> records, PortalServer.User user, String name, int cost, int num, int currency,
			String type, JsonObject detail) {
		Record record = new Record();
		record.id = records.size() + 1;
		record.uid = user.id;
		record.name = name;
		record.jifen = cost + "";
		record.shu = num + "";
		record.currency = currency;
		record.type = type;
		record.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
		record.detail = detail;
		return record;
	}
}
