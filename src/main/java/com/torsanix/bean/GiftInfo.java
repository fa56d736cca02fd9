/*
 * Plain holder for gift data. num and time are Strings and isCollect is an int, and the class does
 * no parsing or range checks of its own.
 */
package com.torsanix.bean;

/**
 * giftbag_name   礼包名称
 * time  领取时间
 * jihuoma  激活码
 * num      礼包库存
 */
public class GiftInfo {
    public String icon;
    public String game_name;
    public String giftbag_name;
    public String start_time;
    public String end_time;

    public int id;
    public String jihuoma;

    public int gift_id;
    public String num;
    public int isCollect;
    public String time;
    public String jieshao;
}
