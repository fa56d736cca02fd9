/*
 * Robolectric tests for DHPTBActivity, which trades points for coins at 100 points a coin; the
 * portal server's user record is read directly to check balances. open builds the activity and
 * waits until the shown point total matches the server, so any amount typed afterwards is priced
 * against a loaded balance. One test converts 3 coins, checks the server and the screen, then
 * follows the started MyDHJLActivity and filters its records. The other test checks that zero, an
 * over-balance amount and a very large amount are refused and leave points unchanged.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torsanix.bean.JiFenBean;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class DHPTBActivityTest {

    /**
     * Returns only once jifen shows points, the balance the caller put on the server record.
     */
    private static DHPTBActivity open(String points) {
        DHPTBActivity activity = Robolectric.buildActivity(DHPTBActivity.class).setup().get();
        TestPortal.idleUntil(() -> points.equals(activity.jifen.getText().toString()));
        return activity;
    }

    @Test
    public void convertingTakesAHundredPointsACoinAndOpensTheRecords() {
        // A random 139 number gives a fresh account each run, so its records start empty; the
        // suffix ranges from 10000000 to 99999998 and always has eight digits.
        String account = "139" + (10000000 + (int) (Math.random() * 89999999));
        PortalServer.User user = TestPortal.server().addUser(account, "123456", "新玩家", 0);
        user.points = 1000;
        TestPortal.login(account, "123456");
        DHPTBActivity activity = open("1000");
        activity.shuliang.setText("3");
        // The cost updates as the amount is typed: 3 coins × 100 = 300 points.
        assertEquals("300", activity.xhjifen.getText().toString());
        activity.duihuan.performClick();
        // The exchange ends by starting the records screen, so a pending started activity shows
        // the request has finished.
        TestPortal.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // 1000 − 300 = 700 points remain and 3 coins are added, read straight from the server's
        // user object.
        assertEquals(700, user.points);
        assertEquals(3, user.coins);
        TestPortal.idleUntil(() -> "700".equals(activity.jifen.getText().toString()));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDHJLActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is replayed so the records screen gets the same extras the activity
        // sent.
        MyDHJLActivity records = Robolectric.buildActivity(MyDHJLActivity.class, intent).setup().get();
        ListView list = records.findViewById(R.id.list);
        TestPortal.idleUntil(() -> list.getAdapter().getCount() == 1);
        JiFenBean record = (JiFenBean) list.getAdapter().getItem(0);
        assertEquals("积分兑换鱼泡泡", record.name);
        assertEquals("300", record.jifen);

        // The filter popup is found through ShopExchangeActivityTest.window. The shop filter has
        // no entries for this new account, so the list empties and the error layout shows.
        // Switching back to the coin filter brings the one exchange back.
        records.findViewById(R.id.shaixuan).performClick();
        ShopExchangeActivityTest.window(R.id.shop).findViewById(R.id.shop).performClick();
        TestPortal.idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, records.findViewById(R.id.error_layout).getVisibility());
        records.findViewById(R.id.shaixuan).performClick();
        ShopExchangeActivityTest.window(R.id.ptb).findViewById(R.id.ptb).performClick();
        TestPortal.idleUntil(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void zeroAndMoreThanThePointsAreRefused() {
        // The seeded account gets 5000 points, enough for at most 50 coins.
        PortalServer.User user = TestPortal.server().findUser("13800000001");
        user.points = 5000;
        TestPortal.login("13800000001", "123456");
        DHPTBActivity activity = open("5000");
        // A leading 0 is refused with a toast as it is typed, and the button then rejects the
        // amount as invalid.
        activity.shuliang.setText("0");
        assertEquals("不能以0开头", ShadowToast.getTextOfLatestToast());
        activity.duihuan.performClick();
        assertEquals("无效的兑换数量", ShadowToast.getTextOfLatestToast());
        TestPortal.idleUntil(() -> true);

        // 51 coins cost 5100, which is over the 5000 balance, so the request is refused with the
        // insufficient-points toast and the points stay untouched.
        activity.shuliang.setText("51");
        activity.duihuan.performClick();
        TestPortal.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, user.points);

        // a large amount shows its exact cost and is refused the same way
        activity.shuliang.setText("30000000");
        // 30000000 × 100 = 3000000000, which is above Integer.MAX_VALUE (2147483647), so the
        // expected text shows the cost with no int wraparound.
        assertEquals("3000000000", activity.xhjifen.getText().toString());
        // The toast count is saved because the latest toast already carries the same text from the
        // 51 case; only a new toast proves this click was answered.
        int shown = ShadowToast.shownToastCount();
        activity.duihuan.performClick();
        TestPortal.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, user.points);
    }
}
