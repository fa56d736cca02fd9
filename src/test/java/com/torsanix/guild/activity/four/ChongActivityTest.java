/*
 * Robolectric tests for ChongActivity backed by the test portal. The first test logs in a seeded
 * account and waits for the balance to load. It then checks that the recharge button starts
 * RechargeActivity, that the discount tab turns the pager, and the name, discount and rebate of
 * the first game row. The second test shows that the recharge button sends a visitor with no login
 * to LoginActivity.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.developmentkit.activitys.RechargeActivity;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChongActivityTest {

	@Test
	public void balancePageOpensRechargeAndDiscountPageListsGames() {
		TestPortal.login("13800000001", "123456");
		ChongActivity activity = Robolectric.buildActivity(ChongActivity.class).setup().get();
		TextView yue = activity.findViewById(R.id.yue);
		// The balance arrives after a request, so the test idles until it reads the seeded 100
		// before clicking anything.
		TestPortal.idleUntil(() -> yue.getText().toString().equals("100"));
		activity.findViewById(R.id.chongzhi).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

		activity.findViewById(R.id.zhekou).performClick();
		// Clicking the discount tab must move the ViewPager to page 1.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
		ListView list = activity.findViewById(R.id.listview);
		// The game list fills after its own request, so both expected rows must arrive before row
		// 0 is inflated.
		TestPortal.idleUntil(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("三国群英传", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("6.5折", ((TextView) row.findViewById(R.id.discount)).getText().toString());
		assertEquals("返利5%", ((TextView) row.findViewById(R.id.fanli)).getText().toString());
	}

	@Test
	public void rechargeAsksForLoginWhenNobodyIsLoggedIn() {
		// Only the portal is set up here and no login call is made, so the click must redirect to
		// login.
		TestPortal.server();
		ChongActivity activity = Robolectric.buildActivity(ChongActivity.class).setup().get();
		activity.findViewById(R.id.chongzhi).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
