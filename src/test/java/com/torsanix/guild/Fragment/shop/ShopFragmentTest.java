/*
 * Walks the shop fragment from its first coin list through the points tab. Logged out, the points
 * tab opens the login screen. Logged in, it loads its own list, pages on with load-more, reports
 * the end by toast and returns to page 1 on refresh. A row tap then opens the exchange screen with
 * that row's id.
 */
package com.torsanix.guild.Fragment.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;
import com.torsanix.guild.activity.four.LoginActivity;
import com.torsanix.guild.activity.four.ShopExchangeActivity;
import com.torsanix.guild.adapter.ShopAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Test
    public void opensOnCoinsAndThePointsTabNeedsALoginThenPagesOn() {
        TestPortal.server();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFragment fragment = new ShopFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShopAdapter adapter = (ShopAdapter) fragment.data.getAdapter();
        // The opening list has 3 items; replies arrive from worker threads, hence the wait.
        TestPortal.idleUntil(() -> adapter.getCount() == 3);
        TextView price = (TextView) adapter.getView(0, null, fragment.data).findViewById(R.id.price);
        assertEquals("60鱼泡泡", price.getText().toString());

        fragment.exchangePlatformPoints.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestPortal.login("13800000001", "123456");
        // The condition is already true, so this only idles the main looper once. That runs posted
        // work, such as ButterKnife turning clicks back on after the last tap.
        TestPortal.idleUntil(() -> true);
        fragment.exchangePlatformPoints.performClick();
        // Waits for the 4-item points list, whose first entry has currency 1.
        TestPortal.idleUntil(() -> adapter.getCount() == 4 && adapter.getList().get(0).currency == 1);
        fragment.onFreshListener.onLoadmore();
        TestPortal.idleUntil(() -> adapter.getCount() == 5);
        fragment.onFreshListener.onLoadmore();
        TestPortal.idleUntil(() -> "已经到底了~".equals(ShadowToast.getTextOfLatestToast()));
        fragment.onFreshListener.onRefresh();
        TestPortal.idleUntil(() -> adapter.getCount() == 4);

        // Position 1 is the second row; its id extra is "2".
        fragment.data.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopExchangeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
    }
}
