/*
 * Robolectric tests for the profile screen EditActivity and the screens it starts. profile adds a
 * fresh account on the portal server, logs it in, builds the activity through its controller and
 * waits for the nickname to load; phone keeps that account for later checks. The tests cover
 * editing the nickname through ModifyNickName followed by a resume, uploading an avatar from a
 * picked image, and the real-name form. They also cover password changes that log the user out,
 * both with the profile open and after it has been destroyed.
 */
package com.torsanix.guild.activity.four;

import static com.torsanix.guild.activity.four.LoginActivityTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	/**
	 * Account created by the latest profile call; tests read it only after profile returns.
	 */
	private String phone;

	/**
	 * Returns the controller rather than just the activity, so tests can pause, resume or destroy
	 * the profile.
	 */
	private ActivityController<EditActivity> profile(PortalServer server) {
		phone = RegisterActivityTest.newPhone();
		server.addUser(phone, "abc123", "资料者", 0);
		TestPortal.login(phone, "abc123");
		ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, new Intent()).setup();
		EditActivity edit = controller.get();
		TestPortal.idleUntil(() -> "资料者".equals(edit.nickname.getText().toString()));
		return controller;
	}

	/**
	 * Takes the next started intent, asserts its target class, and returns it so it can be
	 * replayed into that activity.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void aNicknameChangedInTheProfileShowsOnReturn() {
		ActivityController<EditActivity> controller = profile(TestPortal.server());
		EditActivity edit = controller.get();
		// A new account shows its phone number as the account, the default gender text and the
		// unverified state.
		assertEquals(phone, edit.tvAccount.getText().toString());
		assertEquals("男", edit.xingbie.getText().toString());
		assertEquals("未认证", edit.tvState.getText().toString());

		click(edit.XGNickname);
		ModifyNickName modify = Robolectric.buildActivity(ModifyNickName.class, next(edit, ModifyNickName.class)).setup().get();
		// The save button's parent must not be the back button.
		assertNotSame("保存 sits at the right, not under <", modify.back, modify.Save.getParent());
		modify.edtName.setText("新名字");
		click(modify.Save);
		TestPortal.idleUntil(modify::isFinishing);

		// The profile is expected to show the new name only after a pause and resume cycle; the
		// logged-in user is also updated.
		controller.pause().resume();
		TestPortal.idleUntil(() -> "新名字".equals(edit.nickname.getText().toString()));
		assertEquals("新名字", Utils.getLoginUser().nickname);
	}

	@Test
	public void aPickedImageIsUploadedAndBecomesTheAvatar() throws Exception {
		PortalServer server = TestPortal.server();
		EditActivity edit = profile(server).get();
		click(edit.touxiang);
		// Tapping the avatar shows a popup, and its album entry starts an ACTION_PICK for a
		// result.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.xiangce).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		Uri uri = Uri.parse("content://media/external/images/media/7");
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
		// The bytes registered for the content URI are what the upload must carry; the final
		// download is compared against them byte for byte.
		shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
		// Delivering RESULT_OK with the URI hands the picked image back to the activity.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		// Waits until the server record has an avatar URL and the logged-in user holds that same
		// URL.
		TestPortal.idleUntil(() -> server.findUser(phone).tou != null && server.findUser(phone).tou.equals(Utils.getLoginUser().tou));
		// Fetching the URL must return exactly the registered bytes.
		try (InputStream in = new URL(server.findUser(phone).tou).openStream()) {
			assertArrayEquals(png, in.readAllBytes());
		}
	}

	@Test
	public void realNameNeedsBothFieldsThenShowsTheNewState() {
		EditActivity edit = profile(TestPortal.server()).get();
		click(edit.renzheng);
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.real_name)).setText("张三");
		// With only the name filled in, OK is refused with a toast asking for the ID number.
		form.findViewById(R.id.ok).performClick();
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.idcard)).setText("110101199001011234");
		form.findViewById(R.id.ok).performClick();
		// Once both fields are filled, the state text reads verified followed by the name.
		TestPortal.idleUntil(() -> edit.tvState.getText().toString().equals("已认证 张三"));
	}

	@Test
	public void changingThePasswordLogsOutFromTheProfileAndWithoutIt() throws Exception {
		PortalServer server = TestPortal.server();
		ActivityController<EditActivity> controller = profile(server);
		EditActivity edit = controller.get();
		click(edit.XGPassword);
		// Changing the password from the profile also finishes the profile screen, and afterwards
		// only the new password logs in.
		changePassword(next(edit, ModifyPassWord.class), "abc123", "xyz789");
		assertTrue(edit.isFinishing());
		assertEquals("资料者", TestPortal.login(phone, "xyz789").nickname);

		// as from the register finish page: no profile screen open
		controller.destroy();
		// With a bare intent and the profile destroyed, the change must still log out and open the
		// login screen.
		changePassword(new Intent(), "xyz789", "qwe456");
		assertEquals("资料者", TestPortal.login(phone, "qwe456").nickname);
	}

	/**
	 * Fills the old, new and repeat fields, confirms, and waits for the screen to finish; then it
	 * checks that the logged-in user is cleared and that LoginActivity was started.
	 */
	private static void changePassword(Intent intent, String old, String password) {
		ModifyPassWord modify = Robolectric.buildActivity(ModifyPassWord.class, intent).setup().get();
		modify.edtYuan.setText(old);
		modify.edtNew.setText(password);
		modify.edtAgin.setText(password);
		click(modify.ok);
		TestPortal.idleUntil(modify::isFinishing);
		assertNull(Utils.getLoginUser());
		next(modify, LoginActivity.class);
	}
}
