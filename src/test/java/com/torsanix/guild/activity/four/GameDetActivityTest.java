/*
 * Robolectric tests for GameDetActivity and its four tab fragments: introduction, gifts, open
 * servers and comments. open starts the activity for a game id and waits until appInfo is set. tab
 * finds a fragment by class in the support FragmentManager and returns its view, and list and text
 * read adapters and TextViews from that view. The tests check the header and tab content, that
 * re-attaching the gift tab does not duplicate packs, posting a comment, the login and empty-text
 * checks before writing, and collecting, uncollecting and sharing.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanix.guild.Fragment.home.GameDetCommentFragment;
import com.torsanix.guild.Fragment.home.GameDetGiftFragment;
import com.torsanix.guild.Fragment.home.GameDetIntroductionFragment;
import com.torsanix.guild.Fragment.home.GameDetKaifuFragment;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetActivityTest {

	/**
	 * Set by open, and every other helper reads it, so open must be called first.
	 */
	private GameDetActivity activity;

	@Before
	public void setUp() {
		TestPortal.server();
	}

	private void open(String id) {
		activity = Robolectric.buildActivity(GameDetActivity.class, new Intent().putExtra("id", id)).setup().get();
		// A non-null appInfo shows that the game detail request has finished.
		TestPortal.idleUntil(() -> activity.appInfo != null);
	}

	/**
	 * Returns the view of the first attached fragment of that class; if there is none, it fails
	 * with the class in the message.
	 */
	private View tab(Class<? extends Fragment> type) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return fragment.getView();
			}
		}
		throw new AssertionError(type);
	}

	private ListAdapter list(Class<? extends Fragment> type, int id) {
		return ((ListView) tab(type).findViewById(id)).getAdapter();
	}

	private static String text(ListAdapter adapter, int position, int id) {
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void theHeaderAndTheFourTabsShowTheGame() {
		open("1");
		assertEquals("龙城霸业", text(activity.findViewById(android.R.id.content), R.id.name));
		assertEquals("角色扮演", text(activity.findViewById(android.R.id.content), R.id.type));
		View intro = tab(GameDetIntroductionFragment.class);
		assertEquals("经典三职业传奇手游。", text(intro, R.id.introduce));
		assertEquals("万人攻城，装备全靠打。", text(intro, R.id.features));
		// The jietu layout for game 1 holds two children.
		assertEquals(2, ((LinearLayout) intro.findViewById(R.id.jietu)).getChildCount());
		ListAdapter gifts = list(GameDetGiftFragment.class, R.id.gift_list);
		ListAdapter servers = list(GameDetKaifuFragment.class, R.id.list);
		ListAdapter comments = list(GameDetCommentFragment.class, R.id.listview);
		// The three lists load separately, so all three counts are awaited together.
		TestPortal.idleUntil(() -> gifts.getCount() == 2 && servers.getCount() == 3 && comments.getCount() == 2);
		assertEquals("龙城新手礼包", text(gifts, 0, R.id.name));
		assertEquals("剩余100个", text(gifts, 0, R.id.num));
		// a recreated gift view asks again and still shows each pack once
		Fragment giftTab = activity.getSupportFragmentManager().getFragments().stream()
				.filter(GameDetGiftFragment.class::isInstance).findFirst().get();
		// Detaching and reattaching with commitNow rebuilds the gift view at once; the count must
		// stay 2 rather than grow to 4.
		activity.getSupportFragmentManager().beginTransaction().detach(giftTab).commitNow();
		activity.getSupportFragmentManager().beginTransaction().attach(giftTab).commitNow();
		ListAdapter giftsAgain = list(GameDetGiftFragment.class, R.id.gift_list);
		// The adapter is read again after the re-attach because the earlier one belongs to the
		// destroyed view.
		TestPortal.idleUntil(() -> giftsAgain.getCount() > 0);
		assertEquals(2, giftsAgain.getCount());
		assertEquals("双线3服", text(servers, 2, R.id.qu));
		assertEquals("即将开服", text(servers, 2, R.id.state));
		assertEquals("路人甲", text(comments, 0, R.id.name));
		// a commenter with no avatar keeps the layout's picture
		assertNotNull(((ImageView) comments.getView(0, null, null).findViewById(R.id.icon)).getDrawable());
	}

	@Test
	public void aPostedCommentAppearsInTheList() {
		TestPortal.login("13800000001", "123456");
		// Game 3 starts with no comments.
		open("3");
		View tab = tab(GameDetCommentFragment.class);
		TestPortal.idleUntil(() -> "暂无评论".equals(text(tab, R.id.error_text)));
		tab.findViewById(R.id.pinglun).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.content)).setText("三国迷必玩");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListAdapter comments = list(GameDetCommentFragment.class, R.id.listview);
		// The posted comment appears under the logged-in user's nickname.
		TestPortal.idleUntil(() -> comments.getCount() == 1);
		assertEquals("三国迷必玩", text(comments, 0, R.id.content));
		assertEquals("老玩家", text(comments, 0, R.id.name));
	}

	@Test
	public void writingNeedsALoginAndSomeText() {
		open("1");
		View tab = tab(GameDetCommentFragment.class);
		tab.findViewById(R.id.pinglun).performClick();
		// Without a login, the write button opens LoginActivity instead of the dialog.
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		TestPortal.login("13800000001", "123456");
		tab.findViewById(R.id.pinglun).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Confirming with empty text is answered with a toast.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestPortal.idleUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theStarCollectsAndUncollectsAndShareOpensTheShareSheet() {
		TestPortal.login("13800000001", "123456");
		open("2");
		View tab = tab(GameDetCommentFragment.class);
		// The first tap collects and turns the star on; the second tap uncollects.
		tab.findViewById(R.id.shoucang).performClick();
		TestPortal.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(android.R.drawable.btn_star_big_on,
				shadowOf(((android.widget.ImageView) tab.findViewById(R.id.shoucang)).getDrawable()).getCreatedFromResId());
		tab.findViewById(R.id.shoucang).performClick();
		TestPortal.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

		// Share starts a chooser that wraps a send intent, with the game name as subject and a
		// text ending in its APK path.
		tab.findViewById(R.id.share).performClick();
		TestPortal.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("仙侠问道录", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/game2.apk"));
	}
}
