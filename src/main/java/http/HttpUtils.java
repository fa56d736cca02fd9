/*
 * Parses server replies in two steps: data checks the code field and extracts data, then bean maps
 * that with one shared Gson into the requested type, while ok looks only at the code. Each DNS
 * method uses one of these paths, so null or false means a failed code, an unparsable reply, or
 * missing or JSON-null data. Callers must also handle empty lists, because data [] maps to an
 * empty list rather than null.
 */
package http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.bean.AboutUs;
import com.torsanix.bean.AddressBean;
import com.torsanix.bean.AppInfo;
import com.torsanix.bean.GameFenleiBean;
import com.torsanix.bean.GiftInfo;
import com.torsanix.bean.ShopBean;
import com.torsanix.bean.ShopItemBean;
import com.torsanix.bean.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务器返回数据解析：{"code":200,"msg":"...","data":...}，失败或没有数据时返回null
 */
public class HttpUtils {

	private static final Gson gson = new Gson();

	/**
	 * code为200时的data，否则null
	 */
	private static JsonElement data(String json) {
		try {
			// A reply that is not a JSON object, or that lacks code, throws here and is caught
			// below as a parse error.
			JsonObject object = JsonParser.parseString(json).getAsJsonObject();
			int code = object.get("code").getAsInt();
			if (code != ErrorCodeUtils.SUCCESS) {
				Log.e("返回码", code + " " + ErrorCodeUtils.getErrorCode(code));
				return null;
			}
			// A missing data key also gives null.
			return object.get("data");
		} catch (RuntimeException e) {
			Log.e("解析出错", e.toString());
			return null;
		}
	}

	private static boolean ok(String json) {
		try {
			// The data part is not read, so a success code with no data still counts as success.
			return JsonParser.parseString(json).getAsJsonObject().get("code").getAsInt() == ErrorCodeUtils.SUCCESS;
		} catch (RuntimeException e) {
			Log.e("解析出错", e.toString());
			return false;
		}
	}

	private static <T> T bean(String json, Type type) {
		JsonElement data = data(json);
		// Only data() catches exceptions; data whose shape Gson cannot map to type throws out of
		// fromJson to the caller.
		return data == null || data.isJsonNull() ? null : gson.<T>fromJson(data, type);
	}

	public static UserInfo DNSUser(String json) {
		return bean(json, UserInfo.class);
	}

	public static boolean DNSChagePass(String json) {
		return ok(json);
	}

	public static boolean DNSGengxin(String json) {
		return ok(json);
	}

	public static List<AddressBean> DNSAddress(String json) {
		// A TypeToken keeps the generic element type, which a plain class literal would lose.
		return bean(json, new TypeToken<List<AddressBean>>() {}.getType());
	}

	public static AddressBean DNSDefAddress(String json) {
		return bean(json, AddressBean.class);
	}

	public static ArrayList<AppInfo> DNSGameList(String json) {
		return bean(json, new TypeToken<ArrayList<AppInfo>>() {}.getType());
	}

	public static List<GameFenleiBean> DNSfenlei(String json) {
		return bean(json, new TypeToken<List<GameFenleiBean>>() {}.getType());
	}

	public static List<GiftInfo> DNSGiftList(String json) {
		return bean(json, new TypeToken<List<GiftInfo>>() {}.getType());
	}

	public static ShopItemBean DNSShopItemFromJson(String json) {
		return bean(json, ShopItemBean.class);
	}

	public static List<ShopBean> DNSShopListFromJson(String json) {
		return bean(json, new TypeToken<List<ShopBean>>() {}.getType());
	}

	public static boolean DNSBuyshop(String json) {
		return ok(json);
	}

	public static String DNSdownUrl(String json) {
		JsonElement data = data(json);
		// data must be a JSON primitive such as a string; the URL text is returned as received.
		return data == null || data.isJsonNull() ? null : data.getAsString();
	}

	public static AboutUs DNSAboutUs(String json) {
		return bean(json, AboutUs.class);
	}

	// 游戏
	public static AppInfo DNSGameDet(String json) {
		return bean(json, AppInfo.class);
	}

	public static List<com.torsanix.bean.StartFuBean> DNSKaifu(String json) {
		return bean(json, new TypeToken<List<com.torsanix.bean.StartFuBean>>() {}.getType());
	}

	public static List<com.torsanix.bean.PinglunBean> DNSPinglun(String json) {
		return bean(json, new TypeToken<List<com.torsanix.bean.PinglunBean>>() {}.getType());
	}

	public static boolean DNSFabiao(String json) {
		return ok(json);
	}

	/** 收藏后的状态：1已收藏 0未收藏，失败null */
	public static Integer DNSShoucang(String json) {
		return bean(json, Integer.class);
	}

	public static com.torsanix.bean.ShareInfo DNSShare(String json) {
		return bean(json, com.torsanix.bean.ShareInfo.class);
	}

	// 账号

	/**
	 * 签到信息：point 第一天积分、increase 每天递增、days 已连续签到天数、is_sign 今天是否已签
	 */
	public static JsonObject DNSSignIn(String json) {
		JsonElement data = data(json);
		// Returns null unless data is a JSON object, so callers read the listed fields from the
		// raw object.
		return data == null || !data.isJsonObject() ? null : data.getAsJsonObject();
	}

	// 商城

	/**
	 * 兑换记录
	 */
	public static List<com.torsanix.bean.JiFenBean> DNSJiLu(String json) {
		return bean(json, new TypeToken<List<com.torsanix.bean.JiFenBean>>() {}.getType());
	}

	/**
	 * 兑换结果（与兑换详情相同，虚拟商品带激活码）
	 */
	public static com.torsanix.bean.DhBean.DataBean DNSBuyRecord(String json) {
		// The data part maps straight onto the nested DataBean type, not onto a full DhBean.
		return bean(json, com.torsanix.bean.DhBean.DataBean.class);
	}

	// 充值、资讯
	public static List<com.torsanix.bean.InformationBean> DNSInformation(String json) {
		return bean(json, new TypeToken<List<com.torsanix.bean.InformationBean>>() {}.getType());
	}
}
