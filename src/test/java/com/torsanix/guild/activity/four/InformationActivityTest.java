/*
 * Robolectric test for InformationActivity, whose pager holds one list fragment per article type.
 * For each of the three tabs it taps the radio button, checks the pager turned, and waits for that
 * page's list. It then compares the row count and the first title. Finally it taps the row and
 * checks that WebGuanWangActivity is started with, and loads, the article URL built from the
 * server base and the article id.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;
import com.torsanix.guild.adapter.InformationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

	@Test
	public void eachPageListsItsTypeAndARowOpensItsPage() {
		String base = TestPortal.server().base();
		InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
		ViewPager vp = activity.findViewById(R.id.vp);
		// Expected titles for each page, first row first; the array lengths give the expected row
		// counts.
		String[][] pages = {{"新版本上线：三国群英传", "冬季游戏推荐"}, {"平台维护公告"}, {"充值返利活动"}};
		// Article id of the first row on each page, used to build the expected URL.
		int[] ids = {1, 3, 4};
		for (int page = 0; page < 3; page++) {
			// a tap on a tab turns to its page
			RadioGroup tabs = activity.findViewById(R.id.group);
			tabs.getChildAt(page).performClick();
			assertEquals(page, vp.getCurrentItem());
			// The fragment is taken from the pager's adapter by position, so its view must already
			// exist after the tab click.
			ListView list = ((InformationAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.listview);
			TestPortal.idleUntil(() -> list.getAdapter().getCount() > 0);
			assertEquals(pages[page].length, list.getAdapter().getCount());
			View row = list.getAdapter().getView(0, null, list);
			assertEquals(pages[page][0], ((TextView) row.findViewById(R.id.name)).getText().toString());

			list.performItemClick(row, 0, 0);
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebGuanWangActivity.class.getName(), next.getComponent().getClassName());
			// For page 0 this gives base + "/site/article/1.html".
			String url = base + "/site/article/" + ids[page] + ".html";
			assertEquals(url, next.getStringExtra("url"));
			WebGuanWangActivity web = Robolectric.buildActivity(WebGuanWangActivity.class, next).setup().get();
			// The web screen must load exactly the passed URL and show the row's title.
			assertEquals(url, shadowOf(web.webview).getLastLoadedUrl());
			assertEquals(pages[page][0], web.title.getText().toString());
		}
	}
}
