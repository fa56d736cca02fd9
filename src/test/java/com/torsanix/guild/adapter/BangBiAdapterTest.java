/*
 * Checks that BangBiAdapter fills each row's name and yue views from its BangbiBean list. It also
 * checks that a passed-in convertView is refilled and returned instead of being replaced by a new
 * row.
 */
package com.torsanix.guild.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torsanix.bean.BangbiBean;
import com.torsanix.guild.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BangBiAdapterTest {

	@Test
	public void rowsShowNameAndBalanceAndAreRecycled() {
		// Any started Activity serves as the adapter's context.
		BangBiAdapter adapter = new BangBiAdapter(Robolectric.buildActivity(Activity.class).setup().get());
		List<BangbiBean> list = new ArrayList<>();
		for (String[] values : new String[][]{{"三国群英传", "30"}, {"仙侠奇缘", "12"}}) {
			BangbiBean bean = new BangbiBean();
			bean.name = values[0];
			bean.yue = values[1];
			list.add(bean);
		}
		adapter.setList(list);
		// The first row is built with no convertView, which forces a new row.
		View row = adapter.getView(0, null, null);
		assertEquals("三国群英传", ((TextView) row.findViewById(R.id.name)).getText().toString());
		// Passing the first row back in for position 1 returns the same object. The next
		// assertions show it now holds the second bean's values.
		assertSame(row, adapter.getView(1, row, null));
		assertEquals("仙侠奇缘", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("12", ((TextView) row.findViewById(R.id.yue)).getText().toString());
	}
}
