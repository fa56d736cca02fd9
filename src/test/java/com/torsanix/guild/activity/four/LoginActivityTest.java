/*
 * Robolectric tests for LoginActivity and for logging out from EditActivity. typed builds a login
 * screen with both fields filled. click, which other test classes also use, performs a click and
 * then idles the main looper. The tests cover a successful login whose stored user carries the
 * server's token, logout from the profile, refusal of empty fields and of a wrong password, and
 * the links to register, to password recovery and back.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Both fields are set before any click; an empty string leaves a field blank for the refusal
	 * cases.
	 */
	private static LoginActivity typed(String account, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		activity.edHao.setText(account);
		activity.edPass.setText(password);
		return activity;
	}

	/** A click, then the looper runs (ButterKnife lets the next click through only after that). */
	public static void click(android.view.View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void logInThenLogOutFromTheProfile() {
		PortalServer server = TestPortal.server();
		String phone = RegisterActivityTest.newPhone();
		server.addUser(phone, "abc123", "登录者", 0);
		LoginActivity activity = typed(phone, "abc123");
		click(activity.teLogin);
		// A successful login finishes the activity; the stored user must then match the server
		// record, token included.
		TestPortal.idleUntil(activity::isFinishing);
		assertEquals("登录者", Utils.getLoginUser().nickname);
		assertEquals(server.findUser(phone).token, Utils.getLoginUser().token);

		// The profile opened after login reads the stored user; its logout button clears that user
		// and closes the screen.
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent()).setup().get();
		click(edit.tuichu);
		assertNull(Utils.getLoginUser());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() {
		TestPortal.server();
		LoginActivity activity = typed("", "123456");
		click(activity.teLogin);
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		activity.edHao.setText("13800000001");
		// passDelete clears the password field, leaving only the account filled in.
		click(activity.passDelete);
		assertEquals("", activity.edPass.getText().toString());
		click(activity.teLogin);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		activity.edPass.setText("wrong1");
		click(activity.teLogin);
		// The wrong password is answered after a request, so the test waits for the toast; the
		// screen stays open and no user is stored.
		TestPortal.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertNull(Utils.getLoginUser());
	}

	@Test
	public void linksOpenRegisterAndForgottenPassword() {
		LoginActivity activity = typed("", "");
		// Both register links must open RegisterActivity.
		for (int id : new int[]{R.id.zhuce, R.id.lebazhuce}) {
			click(activity.findViewById(id));
			assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		click(activity.forgetPassword);
		assertEquals(ForgetPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Back finishes the login screen.
		click(activity.back);
		assertTrue(activity.isFinishing());
	}
}
