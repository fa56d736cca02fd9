/*
 * Response model for a redemption record detail: a return code plus nested data about the redeemed
 * goods, the shipping recipient and the activation keys. All fields are private, and only getters
 * expose them.
 */
package com.torsanix.bean;

import java.util.List;

/**
 * 兑换详情（PointShop/get_buy_record_detail），Gson按字段名解析
 */
public class DhBean {
    /**
     * Server return code; ErrorCodeUtils turns such codes into message text.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested payload; any field is null when the response leaves it out.
     */
    public static class DataBean {
        private String good_name;
        private String cover;
        private String good_usage;
        private String service_qq;
        private String good_type;//1实物 2虚拟 3视频会员
        private String user_name;
        private String phone;
        private String address;
        private List<String> good_key;//激活码

        public String getGood_name() {
            return good_name;
        }

        public String getCover() {
            return cover;
        }

        public String getGood_usage() {
            return good_usage;
        }

        public String getService_qq() {
            return service_qq;
        }

        public String getGood_type() {
            return good_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getGood_key() {
            return good_key;
        }
    }
}
