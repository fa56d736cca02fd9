/*
 * Builds the payment endpoint URLs by passing each base path through HttpCom.server before
 * returning it.
 */
package com.mc.developmentkit.config;

import http.HttpCom;

/**
 * 支付地址（设置了 guild.server 时发往该服务器）
 */
public class MCConstant {

	public static String getUserWFTPayUrl() {
		return HttpCom.server(HttpCom.WFTpay + "Pay/recharge");
	}

	public static String getUserAliPayUrl() {
		return HttpCom.server(HttpCom.PayUrl);
	}
}
