/*
 * Two-page pager adapter: position 0 creates a PTBFragment and any other position a
 * ZheKouFragment.
 */
package com.torsanix.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torsanix.guild.Fragment.pay.PTBFragment;
import com.torsanix.guild.Fragment.pay.ZheKouFragment;

/**
 * 账户充值的两页：0 平台币，1 折扣
 */
public class PayAdapter extends FragmentPagerAdapter {

	public PayAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it has no fragment yet for that position, so a
		// new instance here is expected.
		return position == 0 ? new PTBFragment() : new ZheKouFragment();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
