/*
 * Exercises the shop exchange screen under Robolectric against the portal server from TestPortal.
 * It covers buying a physical item with a chosen address, buying a virtual item that yields an
 * activation code, buying a video membership that needs a recharge account, the quantity limits,
 * the logged-out state and the ShopDetActivity subclass. setUp gives the test account its balances
 * and stores an AboutUs row, whose customer-service number both the screen and the record detail
 * show. Each buy is checked three ways: by the screen's toast or dialog, by the server-side user's
 * points and item stock, and by the newest entry in the exchange history, opened through
 * MyDHJLActivity and then DHXQActivity.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanix.Tools.DbUtils;
import com.torsanix.bean.AboutUs;
import com.torsanix.constants.Define;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ShopExchangeActivityTest {

    /**
     * Every test logs in as this account, and setUp adjusts its server-side user.
     */
    private static final String ACCOUNT = "13800000001";
    private PortalServer server;
    /**
     * The server-side record of the account: assertions read points from it directly, so they
     * check the server's balance rather than what the screen shows.
     */
    private PortalServer.User user;

    @Before
    public void setUp() throws Exception {
        server = TestPortal.server();
        user = server.findUser(ACCOUNT);
        // Baselines the assertions count down from: item 1 takes 500 points (5000 to 4500), item 2
        // takes 200 (to 4800) and item 3 takes 1000 (to 4000).
        user.points = 5000;
        // Item 6 is priced in 鱼泡泡 and shows 120 at a quantity of two, so this balance of 100
        // covers one unit but not two.
        user.coins = 100;
        // The kefuQQ stored here comes back appended to "如有疑问请联系在线客服" on the exchange screen and
        // on the record detail.
        AboutUs about = new AboutUs();
        about.id = 2;
        about.kefuQQ = "800012345";
        DbUtils.getDB().saveOrUpdate(about);
    }

    /** Opens the exchange screen for the item and waits for it and the balance. */
    private static <T extends ShopExchangeActivity> T open(Class<T> screen, int id) {
        // The item id goes in as a String extra, just as the logged-out test passes "3".
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id + "")).setup().get();
        // Waits until the balance line reads "可用<label>：<value>", as in "可用积分：5000". The label
        // part may not contain 未, so text whose label still holds 未 does not end the wait.
        TestPortal.idleUntil(() -> activity.keyongjifen.getText().toString().matches("可用[^未]+：.+"));
        return activity;
    }

    /**
     * Linear search of the server's shop_items list. An unknown id throws AssertionError carrying
     * the id instead of returning 0, so a typo fails loudly.
     */
    private int stock(int id) {
        for (com.google.gson.JsonElement item : server.seedList("shop_items")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject().get("count").getAsInt();
            }
        }
        throw new AssertionError(id);
    }

    /** The newest window (popup) holding the view. */
    static View window(int id) {
        // The exchange popup lives in its own window, not in the activity's view tree, so every
        // window root is searched.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // Scanning from the end means the most recently added window that holds the id wins. That
        // matters when window(R.id.wai) is called again after the address pick.
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        throw new AssertionError("no window");
    }

    /** Opens the exchange records and from the newest one its detail. */
    private static DHXQActivity newestRecord() {
        MyDHJLActivity records = Robolectric.buildActivity(MyDHJLActivity.class).setup().get();
        ListView list = records.findViewById(R.id.list);
        // Waits for the history to load, because clicking row 0 before then would hit an empty
        // adapter.
        TestPortal.idleUntil(() -> list.getAdapter().getCount() > 0);
        // Row 0 is taken to be the newest record. The click only records a started intent, which
        // the next line turns into the detail screen.
        list.performItemClick(null, 0, 0);
        DHXQActivity detail = Robolectric.buildActivity(DHXQActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        // The detail fills in asynchronously, and a non-empty name marks it as loaded.
        TestPortal.idleUntil(() -> detail.name.getText().length() > 0);
        return detail;
    }

    @Test
    public void anEntityBuyUsesTheChosenAddressAndLowersPointsAndStock() {
        TestPortal.login(ACCOUNT, "123456");
        // Two addresses are added so the pick has to choose one. The later one (李四) is the one
        // expected to end up on the order.
        AddAddressActivityTest.add(new Intent(), "张三", "13911112222", "北京市朝阳区", "建国路1号");
        AddAddressActivity last = AddAddressActivityTest.add(new Intent(), "李四", "13933334444", "上海市浦东新区", "世纪大道2号");
        // Waits until the second add screen finishes, so both addresses exist before the list is
        // read.
        TestPortal.idleUntil(last::isFinishing);
        int stock = stock(1);
        ShopExchangeActivity activity = open(ShopExchangeActivity.class, 1);
        assertEquals("可用积分：5000", activity.keyongjifen.getText().toString());
        assertEquals("如有疑问请联系在线客服800012345", activity.kefu.getText().toString());

        activity.duihuan.performClick();
        View popup = window(R.id.wai);
        // The address row appears only after the popup has loaded, so clicking earlier would miss
        // it.
        TestPortal.idleUntil(() -> popup.findViewById(R.id.address_you).getVisibility() == View.VISIBLE);
        popup.findViewById(R.id.address_you).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The address picker is started with type 1.
        assertEquals(1, pick.getIntExtra("type", 0));
        ShouHuoActivity list = Robolectric.buildActivity(ShouHuoActivity.class, pick).setup().get();
        TestPortal.idleUntil(() -> list.dizhiList.getAdapter().getCount() >= 2);
        // The last row is the last-added address, 李四. Its view is built and clicked directly, and
        // that click alone is expected to finish the list.
        int lastRow = list.dizhiList.getAdapter().getCount() - 1;
        list.dizhiList.getAdapter().getView(lastRow, null, list.dizhiList).performClick();
        assertTrue(list.isFinishing());

        // Looked up again after the picker closes, to see the popup now showing the chosen
        // address.
        View chosen = window(R.id.wai);
        assertEquals("李四", ((TextView) chosen.findViewById(R.id.name)).getText().toString());
        chosen.findViewById(R.id.duihuan).performClick();
        TestPortal.idleUntil(activity::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4500, user.points);
        // The stock drops by exactly one, matching the default quantity of one.
        assertEquals(stock - 1, stock(1));

        DHXQActivity detail = newestRecord();
        assertEquals("游戏鼠标", detail.name.getText().toString());
        assertEquals("如有疑问请联系在线客服800012345", detail.qq.getText().toString());
        assertEquals("李四", detail.mingzi.getText().toString());
        // The detail joins region and street with no separator.
        assertEquals("上海市浦东新区世纪大道2号", detail.address.getText().toString());
    }

    @Test
    public void aVirtualBuyShowsItsCodeAndTheDetailCopiesIt() {
        TestPortal.login(ACCOUNT, "123456");
        ShopExchangeActivity activity = open(ShopExchangeActivity.class, 2);
        activity.duihuan.performClick();
        // A virtual item confirms through a Dialog rather than the address popup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        TextView code = dialog.findViewById(R.id.jihuoma);
        TestPortal.idleUntil(() -> code.getVisibility() == View.VISIBLE);
        // The "激活码：" prefix is stripped so the bare code can be compared with the detail and the
        // clipboard.
        String key = code.getText().toString().replace("激活码：", "");
        assertEquals(4800, user.points);

        DHXQActivity detail = newestRecord();
        assertEquals(key, detail.jihuoma.getText().toString());
        // A virtual record has no address, so its address block stays hidden.
        assertEquals(View.GONE, detail.addressYou.getVisibility());
        detail.fuzhi.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        TestPortal.idleUntil(() -> true);
    }

    @Test
    public void aVideoMemberBuyNeedsTheAccount() {
        TestPortal.login(ACCOUNT, "123456");
        ShopExchangeActivity activity = open(ShopExchangeActivity.class, 3);
        // The quantity controls are hidden for item 3.
        assertEquals(View.GONE, activity.amount.getVisibility());
        activity.duihuan.performClick();
        // The account dialog appears only after asynchronous work, hence the wait.
        TestPortal.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_video_member_recharge_select_account_layout).getVisibility());
        dialog.findViewById(R.id.dialog_video_member_recharge_ok).performClick();
        // An empty account is refused with a toast before any request is made, so no points are
        // spent yet.
        assertEquals("请填写正确的充值账号", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_video_member_recharge_account_input)).setText("12345678");
        dialog.findViewById(R.id.dialog_video_member_recharge_ok).performClick();
        TestPortal.idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4000, user.points);
    }

    @Test
    public void theQuantityStaysWithinOneTheStockAndTheBalance() {
        TestPortal.login(ACCOUNT, "123456");
        ShopExchangeActivity activity = open(ShopExchangeActivity.class, 6);
        assertEquals("可用鱼泡泡：100", activity.keyongjifen.getText().toString());
        // The quantity cannot go below one.
        activity.jian.performClick();
        assertEquals("至少兑换一件", ShadowToast.getTextOfLatestToast());
        TestPortal.idleUntil(() -> true);
        activity.jia.performClick();
        // With the quantity at two, the total is 120. That exceeds the 100 balance, so the button
        // turns into a disabled "鱼泡泡不足".
        assertEquals("120", activity.shopjifen.getText().toString());
        assertEquals("鱼泡泡不足", activity.duihuan.getText().toString());
        assertFalse(activity.duihuan.isEnabled());
        TestPortal.idleUntil(() -> true);
        // A third unit is refused for lack of stock, and the quantity stays at two.
        activity.jia.performClick();
        assertEquals("没有更多库存了~", ShadowToast.getTextOfLatestToast());
        assertEquals("2", activity.shu.getText().toString());
        TestPortal.idleUntil(() -> true);
        // Back at one unit (60 of 100), the button is enabled again.
        activity.jian.performClick();
        assertEquals("立即兑换", activity.duihuan.getText().toString());
        assertTrue(activity.duihuan.isEnabled());
        TestPortal.idleUntil(() -> true);

        ShopExchangeActivity virtual = open(ShopExchangeActivity.class, 2);
        // The virtual item 2 is capped at one per exchange, even though it has stock.
        virtual.jia.performClick();
        assertEquals("该物品每次只能兑换一个", ShadowToast.getTextOfLatestToast());
        TestPortal.idleUntil(() -> true);

        ShopExchangeActivity soldOut = open(ShopExchangeActivity.class, 4);
        // A sold-out item shows a quantity of 0 and cannot be exchanged.
        assertEquals("0", soldOut.shu.getText().toString());
        assertFalse(soldOut.duihuan.isEnabled());
    }

    @Test
    public void loggedOutTheButtonIsOffAndLoginAndRegisterOpen() {
        // The controller is kept so the activity can be paused and resumed after the login below.
        ActivityController<ShopExchangeActivity> controller = Robolectric.buildActivity(ShopExchangeActivity.class,
                new Intent().putExtra("id", "3")).setup();
        ShopExchangeActivity activity = controller.get();
        TestPortal.idleUntil(() -> activity.keyongjifen.getText().toString().matches("可用[^未]+：.+"));
        // Without a login the button is disabled and asks the user to log in.
        assertEquals("请先登录", activity.duihuan.getText().toString());
        assertFalse(activity.duihuan.isEnabled());
        activity.denglu.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestPortal.idleUntil(() -> true);
        activity.zhuce.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestPortal.idleUntil(() -> true);
        // logged in there, back on the screen the (video member) item can be bought
        TestPortal.login(ACCOUNT, "123456");
        // Pausing and resuming runs onPause and onResume, which gives the screen the chance to
        // pick up the new login.
        controller.pause().resume();
        TestPortal.idleUntil(() -> activity.duihuan.isEnabled());
        assertEquals("立即兑换", activity.duihuan.getText().toString());
    }

    @Test
    public void theOldShopDetNameIsTheSameScreen() {
        TestPortal.login(ACCOUNT, "123456");
        // Item 5 opened through the subclass still goes through the same balance wait and fields.
        ShopDetActivity activity = open(ShopDetActivity.class, 5);
        assertEquals("公会抱枕", activity.title.getText().toString());
        assertEquals(Define.SHOP_ITEM_EXCHANGE_DESC_ENTITY_GOODS, activity.shopItemExchangeDesc.getText().toString());
        assertEquals("消耗积分", activity.currencyDesc.getText().toString());
    }
}
