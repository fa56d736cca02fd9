/*
 * Tests the add-address screen, both reached from the address list and opened on its own. add()
 * opens the screen with the given intent, fills its four fields and taps save, leaving the checks
 * to the caller. The first test registers a fresh account, adds an address from the empty list and
 * checks the list row after a resume. The second checks the toasts for a blank field and for a
 * short phone number.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    /** Types the four fields on the add screen and saves; returns the screen. */
    static AddAddressActivity add(Intent intent, String name, String phone, String shiqu, String address) {
        // setup() runs the screen through create, start and resume so its fields exist before they
        // are typed into.
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.shiqu)).setText(shiqu);
        ((EditText) activity.findViewById(R.id.address)).setText(address);
        activity.findViewById(R.id.baocun).performClick();
        return activity;
    }

    @Test
    public void anAddedAddressShowsInTheListAsTheDefault() {
        // An 11-digit number from 13910000000 up, random so the account is new and has no
        // addresses.
        String account = "139" + (10000000 + (int) (Math.random() * 89999999));
        TestPortal.server().addUser(account, "123456", "新玩家", 0);
        TestPortal.login(account, "123456");
        ActivityController<ShouHuoActivity> controller = Robolectric.buildActivity(ShouHuoActivity.class).setup();
        ShouHuoActivity list = controller.get();
        // An empty list shows the error layout once the reply arrives.
        TestPortal.idleUntil(() -> list.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("尚未添加收货地址", list.errorText.getText().toString());

        list.tianjia.performClick();
        AddAddressActivity activity = add(shadowOf(list).getNextStartedActivity(), "王小明", "13912345678", "广东省深圳市", "科技园1号");
        // A successful save finishes the screen.
        TestPortal.idleUntil(activity::isFinishing);

        // The list is checked after its activity pauses and resumes, as when coming back from the
        // add screen.
        controller.pause().resume();
        TestPortal.idleUntil(() -> list.dizhiList.getAdapter().getCount() == 1);
        View row = list.dizhiList.getAdapter().getView(0, null, list.dizhiList);
        assertEquals("王小明", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The row shows shiqu and address joined with nothing between them.
        assertEquals("广东省深圳市科技园1号", ((TextView) row.findViewById(R.id.address)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.moren).getVisibility());
    }

    @Test
    public void everyFieldIsRequiredAndThePhoneChecked() {
        TestPortal.login("13800000001", "123456");
        // An address of a single space counts as missing.
        add(new Intent(), "王小明", "13912345678", "广东省深圳市", " ");
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        AddAddressActivity activity = add(new Intent(), "王小明", "1391234", "广东省深圳市", "科技园1号");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A rejected save leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
