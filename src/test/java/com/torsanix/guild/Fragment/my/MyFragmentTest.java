/*
 * Covers the me tab hosted in a bare FragmentActivity: the logged-out and logged-in views, the
 * daily sign-in dialog, and grid entries that need a login. tab() builds a new host on each call
 * and idles the main looper. next() reads the activity that host last started. newUser registers
 * and logs in a fresh phone number on the portal server, so its sign-in state starts empty.
 */
package com.torsanix.guild.Fragment.my;

import static com.torsanix.guild.activity.four.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;
import com.torsanix.guild.activity.four.EditActivity;
import com.torsanix.guild.activity.four.DHPTBActivity;
import com.torsanix.guild.activity.four.LoginActivity;
import com.torsanix.guild.activity.four.InformationActivity;
import com.torsanix.guild.activity.four.RegisterActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

	/**
	 * Replaced by each tab() call, so next() only sees starts from the newest host.
	 */
	private FragmentActivity host;

	private MyFragment tab() {
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MyFragment fragment = new MyFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		// Runs the work the fragment posted while attaching.
		shadowOf(Looper.getMainLooper()).idle();
		return fragment;
	}

	private String next() {
		return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
	}

	private static PortalServer.User newUser(PortalServer server) {
		String phone = RegisterActivityTest.newPhone();
		PortalServer.User user = server.addUser(phone, "abc123", "我的者", 0);
		TestPortal.login(phone, "abc123");
		return user;
	}

	@Test
	public void loggedOutTheTabOpensLoginThenLoggedInItShowsTheUser() {
		PortalServer server = TestPortal.server();
		MyFragment fragment = tab();
		assertEquals(View.VISIBLE, fragment.weidenglu.getVisibility());
		assertEquals(View.GONE, fragment.yidenglu.getVisibility());
		click(fragment.weidenglu);
		assertEquals(LoginActivity.class.getName(), next());

		// Coins are set on the server's user record before the new tab loads, so the tab should
		// show 35.
		newUser(server).coins = 35;
		fragment = tab();
		// A final copy of fragment for the lambda, since fragment itself is reassigned.
		MyFragment shown = fragment;
		TestPortal.idleUntil(() -> "35".equals(shown.ptb.getText().toString()));
		assertEquals(View.VISIBLE, fragment.yidenglu.getVisibility());
		assertEquals("我的者", fragment.nickName.getText().toString());
		click(fragment.meCore);
		assertEquals(EditActivity.class.getName(), next());
		click(fragment.setting);
		assertEquals(EditActivity.class.getName(), next());
	}

	@Test
	public void signInAddsPointsOnceADay() {
		PortalServer server = TestPortal.server();
		PortalServer.User user = newUser(server);
		MyFragment fragment = tab();
		click(fragment.qiandao);
		TestPortal.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog first = ShadowDialog.getLatestDialog();
		TextView queren = first.findViewById(R.id.queren);
		assertEquals("立即签到", queren.getText().toString());
		GridView days = first.findViewById(R.id.gridview);
		assertEquals(7, days.getAdapter().getCount());

		queren.performClick();
		// Signing in shows a new dialog; the wait needs a dialog that is not the first one and is
		// showing.
		TestPortal.idleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(10, user.points);
		TextView signed = ShadowDialog.getLatestDialog().findViewById(R.id.queren);
		assertEquals("已签到", signed.getText().toString());
		assertFalse(signed.isEnabled());
		// The day-one cell of the new dialog's grid carries three lines joined by newlines.
		assertEquals("第1天\n+10\n已签", ((TextView) ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).getAdapter().getView(0, null, days)).getText().toString());

		// a second sign-in the same day (the first dialog's button again) is refused
		queren.performClick();
		TestPortal.idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		// The refused second sign-in leaves the points at 10.
		assertEquals(10, user.points);
	}

	@Test
	public void gridEntriesNeedingALoginOpenLoginWhenLoggedOut() {
		PortalServer server = TestPortal.server();
		GridView gridview = tab().gridview;
		// The grid has one cell for each GRID entry.
		assertEquals(MyFragment.GRID.length, gridview.getAdapter().getCount());
		gridview.performItemClick(null, 0, 0);
		assertEquals(LoginActivity.class.getName(), next());
		// Position 6 opens InformationActivity even while logged out.
		gridview.performItemClick(null, 6, 6);
		assertEquals(InformationActivity.class.getName(), next());
		// After login, the same position 0 that opened the login screen opens DHPTBActivity.
		newUser(server);
		gridview.performItemClick(null, 0, 0);
		assertEquals(DHPTBActivity.class.getName(), next());
	}
}
