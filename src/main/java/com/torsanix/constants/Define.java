/*
 * Central integer codes and display strings for currencies, shop item types and video member
 * recharge, with three static lookups that turn a code into text. Each lookup switches on one code
 * family and falls back when the code is unknown. The two shop lookups return an empty string, and
 * the currency lookup returns CURRENCY_NAME_DEFAULT. The codes are plain ints, so nothing stops a
 * caller from passing a value from the wrong family.
 */
package com.torsanix.constants;

public class Define {
    //货币类型
    public static final int CURRENCY_TYPE_UNKNOWN = 0;//未知
    public static final int CURRENCY_TYPE_PLATFORM_POINTS = 1;//平台积分
    public static final int CURRENCY_TYPE_PLATFORM_COINS = 2;//平台币

    //货币名称
    public static final String CURRENCY_NAME_DEFAULT = "未知";//未知
    public static final String CURRENCY_NAME_PLATFORM_POINTS = "积分";//平台积分
    public static final String CURRENCY_NAME_PLATFORM_COINS = "鱼泡泡";//平台币

    //商城物品兑换类型
    public static final int SHOP_EXCHANGE_TYPE_UNKNOWN = 0;
    /**
     * Exchange type values 1 and 2 equal the currency type values for points and coins, but
     * nothing in this class links the two sets.
     */
    public static final int SHOP_EXCHANGE_TYPE_PLATFORM_POINTS = 1;
    public static final int SHOP_EXCHANGE_TYPE_PLATFORM_COINS = 2;

    //商品大类型
    public static final int SHOP_ITEM_TYPE_UNKNOWN = 0;
    public static final int SHOP_ITEM_TYPE_ENTITY_GOODS = 1;//实物商品
    public static final int SHOP_ITEM_TYPE_VIRTUAL_GOODS = 2;//虚拟商品
    public static final int SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE = 3;//视频会员充值

    //视频会员充值细分类型
    public static final int SHOP_ITEM_SUB_TYPE_UNKNOWN = 0;
    public static final int SHOP_ITEM_SUB_TYPE_VIDEO_MEMBER_RECHARGE_IQIYI = 1;//爱奇艺
    public static final int SHOP_ITEM_SUB_TYPE_VIDEO_MEMBER_RECHARGE_TENCENT = 2;//腾讯
    public static final int SHOP_ITEM_SUB_TYPE_VIDEO_MEMBER_RECHARGE_YOUKU = 3;//优酷

    //视频会员充值时填写的ID类型  M(手机号) Q(微信或者QQ号) W(网页)
    public static final String VIDEO_MEMBER_RECHARGE_ACCOUNT_TYPE_M = "M";
    public static final String VIDEO_MEMBER_RECHARGE_ACCOUNT_TYPE_Q = "Q";
    public static final String VIDEO_MEMBER_RECHARGE_ACCOUNT_TYPE_W = "W";

    //视频会员充值帐号输入框提示信息
    public static final String VIDEO_MEMBER_RECHARGE_HINT_IQIYI = "爱奇艺固定为手机号";
    public static final String VIDEO_MEMBER_RECHARGE_HINT_TENCENT = "腾讯微信号或者QQ号";
    public static final String VIDEO_MEMBER_RECHARGE_HINT_YOUKU = "优酷账号";

    /**
     * Maps a shop item type to its exchange note. SHOP_ITEM_TYPE_UNKNOWN or any value outside 1 to
     * 3 leaves desc empty, so type 3 gives the video recharge note and type 7 gives an empty
     * string.
     */
    public static String getShopItemExchangeDesc(int type) {
        String desc = "";
        switch (type) {
            case SHOP_ITEM_TYPE_ENTITY_GOODS:
                desc = SHOP_ITEM_EXCHANGE_DESC_ENTITY_GOODS;
                break;
            case SHOP_ITEM_TYPE_VIRTUAL_GOODS:
                desc = SHOP_ITEM_EXCHANGE_DESC_VIRTUAL_GOODS;
                break;
            case SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE:
                desc = SHOP_ITEM_EXCHANGE_DESC_VIDEO_MEMBER_RECHARGE;
                break;
        }

        return desc;
    }

    /**
     * These constants are declared after the method that uses them. As compile-time constants they
     * are inlined, so the order has no effect at runtime.
     */
    public static final String SHOP_ITEM_EXCHANGE_DESC_ENTITY_GOODS = "商品将在20个工作日内寄出";
    public static final String SHOP_ITEM_EXCHANGE_DESC_VIRTUAL_GOODS = "商品将在兑换后直接获得";
    public static final String SHOP_ITEM_EXCHANGE_DESC_VIDEO_MEMBER_RECHARGE = "商品将在兑换后充值到填写的账号中";

    /**
     * Maps a video recharge subType to the hint for the account input. subType 0 or any unknown
     * value returns an empty string, so no hint text is produced.
     */
    public static String getVideoMemberRechargeHintText(int subType){
        String hint = "";
        switch (subType) {
            case SHOP_ITEM_SUB_TYPE_VIDEO_MEMBER_RECHARGE_IQIYI:
                hint = VIDEO_MEMBER_RECHARGE_HINT_IQIYI;
                break;
            case SHOP_ITEM_SUB_TYPE_VIDEO_MEMBER_RECHARGE_TENCENT:
                hint = VIDEO_MEMBER_RECHARGE_HINT_TENCENT;
                break;
            case SHOP_ITEM_SUB_TYPE_VIDEO_MEMBER_RECHARGE_YOUKU:
                hint = VIDEO_MEMBER_RECHARGE_HINT_YOUKU;
                break;
        }

        return hint;
    }

    /**
     * Starts from CURRENCY_NAME_DEFAULT and overrides it only for codes 1 and 2.
     * getCurrencyName(2) yields the coins name, and getCurrencyName(0) or getCurrencyName(5)
     * yields the default, so the result is never null.
     */
    public static String getCurrencyName(int currency) {
        String name = CURRENCY_NAME_DEFAULT;
        switch (currency) {
            case CURRENCY_TYPE_PLATFORM_POINTS:
                name = CURRENCY_NAME_PLATFORM_POINTS;
                break;
            case CURRENCY_TYPE_PLATFORM_COINS:
                name = CURRENCY_NAME_PLATFORM_COINS;
                break;
        }
        return name;
    }
}
