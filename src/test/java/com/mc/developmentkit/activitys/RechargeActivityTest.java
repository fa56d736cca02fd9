/*
 * Robolectric tests of the recharge screen against a local test portal. Paying with either method
 * ends unpaid and credits no coins, empty or zero amounts are refused before the payment class is
 * reached, and a preset amount fills the input. Each test logs in the same test user before
 * building the activity.
 */
package com.mc.developmentkit.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

	private RechargeActivity start() {
		TestPortal.login("13800000001", "123456");
		// setup drives the activity through create, start and resume, so its views are ready.
		return Robolectric.buildActivity(RechargeActivity.class).setup().get();
	}

	@Test
	public void eachPayMethodAnswersUnpaidAndCreditsNothing() {
		RechargeActivity activity = start();
		assertEquals("老玩家", ((TextView) activity.findViewById(R.id.cz_zh)).getText().toString());
		((EditText) activity.findViewById(R.id.tv_czje)).setText("10");

		activity.findViewById(R.id.btn_cz).performClick();
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.radio_button_zfb).performClick();
		activity.findViewById(R.id.btn_cz).performClick();
		assertEquals(MCThirdPartyPay.UNPAID, ShadowLog.getLogsForTag("支付宝支付").get(0).msg);

		PortalServer server = TestPortal.server();
		// 100 coins is the balance asserted after both attempts, so neither payment credited the
		// account.
		assertEquals(100, server.findUser("13800000001").coins);
	}

	@Test
	public void emptyOrZeroAmountIsRefusedEvenAfterAValidOne() {
		RechargeActivity activity = start();
		EditText amount = activity.findViewById(R.id.tv_czje);
		amount.setText("5");
		activity.findViewById(R.id.btn_cz).performClick();
		// Clearing the log drops whatever the valid amount of 5 logged, so the final check covers
		// only the refused attempts.
		ShadowLog.clear();
		// Blank, integer zero and decimal zero must each give the same 154 toast.
		for (String text : new String[]{"", "0", "0.0"}) {
			amount.setText(text);
			activity.findViewById(R.id.btn_cz).performClick();
			assertEquals("支付失败 代码：154", ShadowToast.getTextOfLatestToast());
		}
		assertTrue(ShadowLog.getLogsForTag("MCThirdPartyPay").isEmpty());
	}

	@Test
	public void presetAmountFillsTheField() {
		RechargeActivity activity = start();
		activity.findViewById(R.id.rb_4).performClick();
		assertEquals("100", ((EditText) activity.findViewById(R.id.tv_czje)).getText().toString());
		assertEquals("100", ((TextView) activity.findViewById(R.id.hb)).getText().toString());
	}
}
