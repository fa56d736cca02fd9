/*
 * Robolectric tests for RegisterActivity, whose pages are fragments swapped in the frame
 * container: nickname, password and gender, then phone, then SMS code, then a finish page.
 * toCodePage drives the first two pages and is shared with other tests, and newPhone makes fresh
 * accounts for other test classes too. The tests cover a full registration followed by logout,
 * refusal of empty fields and of a wrong code, and the countdown that turns into a resend link.
 * TimeService holds the countdown in a singleton, so it is cleared before each test.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.Fragment.RegisterFinish;
import com.torsanix.guild.Fragment.RegisterVerificationCode;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;
import com.torsanix.guild.manager.TimeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.ThreadLocalRandom;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Before
	public void idleCountdown() {
		// the looper's pending ticks are dropped between tests, the singleton's count is not
		TimeService.getInstance().time1 = null;
	}

	public static String newPhone() {
		// The random suffix is zero-padded to eight digits; for example, 42 gives 13900000042, so
		// every number has eleven digits.
		return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
	}

	/**
	 * The current page is whatever fragment sits in R.id.frame.
	 */
	private static Fragment page(RegisterActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
	}

	private static void type(RegisterActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Idling after the click lets the fragment changes and toasts the click posted run before the
	 * next check.
	 */
	private static void click(RegisterActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills page 0 and sends the code from page 1: the activity is left on the code page. */
	static RegisterActivity toCodePage(String phone) {
		TestPortal.server();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
		type(activity, R.id.edt_nickname, "新玩家");
		type(activity, R.id.edt_password, "pw2468");
		// Choosing girl is checked later on the finish page as 女.
		click(activity, R.id.check_girl);
		click(activity, R.id.next);
		type(activity, R.id.ed_phone, phone);
		click(activity, R.id.next);
		// The code page appears only after the send request answers, so the test waits for it.
		TestPortal.idleUntil(() -> page(activity) instanceof RegisterVerificationCode);
		return activity;
	}

	@Test
	public void registerAllFourPagesThenTheFinishPageShowsTheUser() {
		String phone = newPhone();
		RegisterActivity activity = toCodePage(phone);
		PortalServer server = TestPortal.server();
		assertEquals(phone, ((TextView) activity.findViewById(R.id.phone)).getText().toString());
		type(activity, R.id.ed_code, server.smsCode(phone));
		click(activity, R.id.next);
		// Waits for the finish page to be resumed, not just added, before reading its text views.
		TestPortal.idleUntil(() -> page(activity) instanceof RegisterFinish && page(activity).isResumed());

		assertEquals("新玩家", ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
		assertEquals(phone, ((TextView) activity.findViewById(R.id.phone)).getText().toString());
		assertEquals("女", ((TextView) activity.findViewById(R.id.xingbie)).getText().toString());
		// Registration leaves the new account logged in.
		assertEquals(phone, Utils.getLoginUser().account);
		// the new account logs in with its password
		assertEquals("新玩家", TestPortal.login(phone, "pw2468").nickname);

		// 退出登录 → OK logs out and closes the register screen
		click(activity, R.id.next);
		// OK in the confirm dialog clears the login and finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertNull(Utils.getLoginUser());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyNicknameOrPasswordIsRefused() {
		TestPortal.server();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
		click(activity, R.id.next);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.edt_nickname, "新玩家");
		click(activity, R.id.next);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// name stays null because page 0 never passed its checks.
		assertNull(activity.name);
	}

	@Test
	public void wrongSmsCodeIsRefusedWithTheStandInsMessage() {
		String phone = newPhone();
		RegisterActivity activity = toCodePage(phone);
		String right = TestPortal.server().smsCode(phone);
		// Uses a code that must differ from the real one, as in the reset test.
		type(activity, R.id.ed_code, right.equals("000000") ? "111111" : "000000");
		click(activity, R.id.next);
		TestPortal.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The activity stays on the code page and nobody is logged in.
		assertTrue(page(activity) instanceof RegisterVerificationCode);
		assertNull(Utils.getLoginUser());
	}

	@Test
	public void countdownEndsInResendWhichSendsANewCode() {
		String phone = newPhone();
		RegisterActivity activity = toCodePage(phone);
		TextView time = activity.findViewById(R.id.time);
		// Right after the code is sent, the label counts down with a seconds suffix; the message
		// argument shows the actual text if the check fails.
		assertTrue(time.getText().toString(), time.getText().toString().endsWith("秒后重新获取"));
		// 61 seconds of looper time are enough for the countdown to end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新获取验证码", time.getText().toString());

		// the label resends the code and counts again
		ShadowToast.reset();
		time.performClick();
		TestPortal.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The countdown starts again after the resend.
		assertTrue(time.getText().toString().endsWith("秒后重新获取"));
	}
}
