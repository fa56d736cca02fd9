/*
 * Maps numeric server return codes to user-facing Chinese messages through a single switch.
 */
package com.torsanix.Tools;

/**
 * 服务器返回码与提示文字（门户服务器与客户端共用这一张表）
 */
public class ErrorCodeUtils {

	/**
	 * The success code is 200; every failure code falls in the 1001 to 1013 range.
	 */
	public static final int SUCCESS = 200;
	public static final int NO_DATA = 1001;
	public static final int PARAM_MISSING = 1002;
	public static final int NOT_LOGIN = 1003;
	public static final int ACCOUNT_EXISTS = 1004;
	public static final int PASSWORD_WRONG = 1005;
	public static final int ACCOUNT_NOT_EXIST = 1006;
	public static final int CODE_WRONG = 1007;
	public static final int POINTS_SHORT = 1008;
	public static final int COINS_SHORT = 1009;
	public static final int STOCK_SHORT = 1010;
	public static final int SIGNED_TODAY = 1011;
	public static final int NOT_FOUND = 1012;
	public static final int PHONE_WRONG = 1013;

	public static String getErrorCode(int code) {
		switch (code) {
			case SUCCESS:
				return "成功";
			case NO_DATA:
				return "暂无数据";
			case PARAM_MISSING:
				return "参数不完整";
			case NOT_LOGIN:
				return "请先登录";
			case ACCOUNT_EXISTS:
				return "该手机号已注册";
			case PASSWORD_WRONG:
				return "密码错误";
			case ACCOUNT_NOT_EXIST:
				return "账号不存在";
			case CODE_WRONG:
				return "验证码错误";
			case POINTS_SHORT:
				return "积分不足";
			case COINS_SHORT:
				return "鱼泡泡不足";
			case STOCK_SHORT:
				return "库存不足";
			case SIGNED_TODAY:
				return "今天已经签到过了";
			case NOT_FOUND:
				return "内容不存在";
			case PHONE_WRONG:
				return "手机号格式不正确";
			default:
				// Any unlisted code yields the generic text with the number appended, for example
				// the generic text followed by 1099.
				return "未知错误" + code;
		}
	}
}
