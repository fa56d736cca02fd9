/*
 * Checks that StartServerActivity builds two fragment pages in its pager, one for open servers and
 * one for servers to come, each filled from the portal server. It also checks that btnYK switches
 * the pager to the second page.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartServerActivityTest {

	private static ListAdapter page(StartServerActivity activity, int index) {
		// The order of the FragmentManager's list is taken as the page order: index 0 for open
		// servers, index 1 for servers to come.
		List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
		return ((ListView) pages.get(index).getView().findViewById(R.id.list)).getAdapter();
	}

	private static String text(ListAdapter adapter, int position, int id) {
		// Builds a fresh row with no convertView and no parent, then reads one of its TextViews.
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	@Test
	public void theTwoPagesListOpenServersAndServersToCome() {
		TestPortal.server();
		StartServerActivity activity = Robolectric.buildActivity(StartServerActivity.class).setup().get();
		// Both fragments must exist and both lists must have loaded (3 open, 2 to come) before
		// rows are read.
		TestPortal.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2
				&& page(activity, 0).getCount() == 3 && page(activity, 1).getCount() == 2);
		assertEquals("三国群英志 群雄1区", text(page(activity, 0), 0, R.id.qu));
		assertEquals("已开服", text(page(activity, 0), 0, R.id.state));
		assertEquals("龙城霸业 双线3服", text(page(activity, 1), 0, R.id.qu));
		assertEquals("即将开服", text(page(activity, 1), 0, R.id.state));
		activity.btnYK.performClick();
		// Pager index 1 is the servers-to-come page.
		assertEquals(1, activity.kfViewpager.getCurrentItem());
	}
}
