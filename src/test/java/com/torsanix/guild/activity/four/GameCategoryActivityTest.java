/*
 * Robolectric tests for browsing games by category. ClassificationActivit lists the categories,
 * and a tap starts GameCategoryActivity with the category id. That screen lists the category's
 * games, narrows them with a name search sent from the keyboard, and opens a game by id. The
 * second test shows that a send with an empty name is refused.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameCategoryActivityTest {

	@Before
	public void setUp() {
		TestPortal.server();
	}

	/**
	 * Inflates a fresh row with no parent and returns the text of one TextView in it.
	 */
	private static String text(ListAdapter adapter, int position, int id) {
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	@Test
	public void aCategoryListsItsGamesAndTheSearchNarrowsThem() {
		ClassificationActivit categories = Robolectric.buildActivity(ClassificationActivit.class).setup().get();
		ListAdapter rows = categories.list.getAdapter();
		TestPortal.idleUntil(() -> rows.getCount() == 3);
		assertEquals("策略", text(rows, 1, R.id.name));
		assertEquals("3款游戏", text(rows, 1, R.id.num));
		// Row 1 is the strategy category, and its intent must carry id 2.
		categories.list.performItemClick(null, 1, 0);
		Intent open = shadowOf(categories).getNextStartedActivity();
		assertEquals("2", open.getStringExtra("id"));

		// The started intent is replayed so the category screen receives exactly what the tap
		// sent.
		GameCategoryActivity category = Robolectric.buildActivity(GameCategoryActivity.class, open).setup().get();
		ListAdapter games = category.gameList.getAdapter();
		TestPortal.idleUntil(() -> games.getCount() == 3);
		assertEquals("策略", category.title.getText().toString());
		assertEquals("三国群英志", text(games, 0, R.id.name));
		assertEquals("下载", text(games, 0, R.id.down));

		category.gameName.setText("王者");
		// The keyboard's send action runs the search; only one of the three games matches.
		category.gameName.onEditorAction(EditorInfo.IME_ACTION_SEND);
		TestPortal.idleUntil(() -> games.getCount() == 1);
		assertEquals("王者战歌", text(games, 0, R.id.name));
		category.gameList.performItemClick(null, 0, 0);
		// Filtered row 0 opens game id 5, so the click resolves against the filtered list, not the
		// original order.
		assertEquals("5", shadowOf(category).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void anEmptyNameFromTheKeyboardIsRefused() {
		// Built with the id and name extras directly, skipping the category list.
		Intent intent = new Intent().putExtra("id", "2").putExtra("name", "策略");
		GameCategoryActivity category = Robolectric.buildActivity(GameCategoryActivity.class, intent).setup().get();
		TestPortal.idleUntil(() -> category.gameList.getAdapter().getCount() == 3);
		// Nothing was typed, so the send is refused with a toast straight away.
		category.gameName.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
	}
}
