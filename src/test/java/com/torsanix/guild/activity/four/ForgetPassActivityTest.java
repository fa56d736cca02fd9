/*
 * Robolectric test for the two-step password reset in ForgetPassActivity. It adds a fresh account
 * and requests an SMS code, then shows that a wrong code stays on step one. With the server's code
 * it moves on to ForgetPassTweFragment, where mismatched passwords are refused. Finally it
 * confirms on the server that the old password fails with PASSWORD_WRONG and the new one logs in.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.guild.Fragment.my.ForgetPassTweFragment;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {

	/**
	 * Sets the text of an EditText found in the activity's view tree, which also holds the current
	 * fragment's fields.
	 */
	private static void type(ForgetPassActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void resetThePasswordThenOnlyTheNewOneLogsIn() throws Exception {
		PortalServer server = TestPortal.server();
		String phone = RegisterActivityTest.newPhone();
		server.addUser(phone, "old111", "忘记者", 0);
		ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class, new Intent()).setup().get();
		type(activity, R.id.ed_phone, phone);
		activity.findViewById(R.id.send_code).performClick();
		TestPortal.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

		// a wrong code stays on step one
		String code = server.smsCode(phone);
		// Picks a code that must differ from the real one: 111111 if the real one is 000000,
		// otherwise 000000.
		type(activity, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
		activity.findViewById(R.id.next).performClick();
		TestPortal.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(activity, R.id.ed_code, code);
		activity.findViewById(R.id.next).performClick();
		// Waits for the step-two fragment, then idles the main looper so its views are in place
		// before typing.
		TestPortal.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ForgetPassTweFragment);
		shadowOf(Looper.getMainLooper()).idle();

		type(activity, R.id.edt_new, "new222");
		type(activity, R.id.edt_agin, "new223");
		activity.findViewById(R.id.ok).performClick();
		// The mismatch toast is checked at once, with no waiting.
		assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.edt_agin, "new222");
		activity.findViewById(R.id.ok).performClick();
		TestPortal.idleUntil(activity::isFinishing);

		// server.login is expected to throw Refusal; reaching the next line would mean the old
		// password was still accepted.
		try {
			server.login(phone, "old111");
			throw new AssertionError("the old password still logs in");
		} catch (PortalServer.Refusal refusal) {
			assertEquals(ErrorCodeUtils.PASSWORD_WRONG, refusal.code);
		}
		assertEquals("忘记者", TestPortal.login(phone, "new222").nickname);
	}
}
