package com.torsanix.guild;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torsanix.Tools.DbUtils;
import com.torsanix.bean.UserInfo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import portal.PortalServer;

/**
 * Test helper: one portal stand-in for the run, the setting pointed at it, nobody logged in, and waits on the
 * main looper.
 */
public final class TestPortal {

	private static PortalServer server;

	private TestPortal() {
	}

	/** The stand-in (started once), with guild.server pointing at it. */
	public static synchronized PortalServer server() {
		try {
			if (server == null) {
				server = PortalServer.start(0);
			}
			System.setProperty("guild.server", server.base());
			// x.Ext.init keeps the first application it is given: point xUtils at this test's one
			Field app = x.Ext.class.getDeclaredField("app");
			app.setAccessible(true);
			app.set(null, RuntimeEnvironment.getApplication());
			DbUtils.getDB().delete(UserInfo.class);
			// ButterKnife turns bound clicks back on with a post to the main looper: a test that ended right
			// after a click left them off for the next one
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
			return server;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper until the condition holds (replies come back from worker threads), at most 10 s. */
	public static void idleUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out waiting", condition.getAsBoolean());
	}

	/** Logs the account in on the stand-in and stores it as the app's logged-in user, as the login screen does. */
	public static UserInfo login(String account, String password) {
		try {
			PortalServer s = server();
			UserInfo user = s.gson.fromJson(s.login(account, password).toJson(s.gson), UserInfo.class);
			DbUtils.getDB().saveOrUpdate(user);
			return user;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
