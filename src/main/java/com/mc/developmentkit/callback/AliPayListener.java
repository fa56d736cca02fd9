/*
 * Callback that receives the raw result string of an Alipay payment.
 */
package com.mc.developmentkit.callback;

/**
 * 支付宝支付结果回调
 */
public interface AliPayListener {
	void zfbPayResult(String zfbReturn);
}
