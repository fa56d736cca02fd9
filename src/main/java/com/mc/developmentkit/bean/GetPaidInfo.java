/*
 * Plain holder for one unpaid order's title, body, price and related fields.
 */
package com.mc.developmentkit.bean;

/**
 * 一笔待支付的订单
 */
public class GetPaidInfo {
	public String good_title;
	public String body;
	public String good_price;
	public String code;
	public String userId;
	public String extend;
}
