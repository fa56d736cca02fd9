package com.mc.developmentkit.pay;

import android.app.Activity;
import android.util.Log;

import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.utils.ToastUtil;

/**
 * Stand-in for the dev kit's payment service, which pays through WeChat's and Alipay's SDKs: a billing
 * service that can't be had. Every path answers UNPAID: wftPay reports that the payment did not go
 * through, aliPay calls zfbPayResult with Alipay's "failed" result; nothing marks an order paid.
 */
public class MCThirdPartyPay {

	/** Alipay's resultStatus for a payment that failed. */
	public static final String UNPAID = "resultStatus=4000;memo=支付未完成;result=";

	private static MCThirdPartyPay instance;

	public static MCThirdPartyPay getInstance() {
		if (instance == null) {
			instance = new MCThirdPartyPay();
		}
		return instance;
	}

	public void wftPay(Activity activity, String url, GetPaidInfo info) {
		Log.e("MCThirdPartyPay", "wftPay " + url + " " + info.good_price + ": 未支付");
		ToastUtil.showToast("支付未完成");
	}

	public void aliPay(Activity activity, String url, GetPaidInfo info, AliPayListener listener) {
		Log.e("MCThirdPartyPay", "aliPay " + url + " " + info.good_price + ": 未支付");
		listener.zfbPayResult(UNPAID);
	}
}
