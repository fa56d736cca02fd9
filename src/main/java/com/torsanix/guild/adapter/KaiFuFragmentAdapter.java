/*
 * Two-page pager adapter that builds a GameDetKaifuFragment for each page, passing a "type"
 * argument.
 */
package com.torsanix.guild.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torsanix.guild.Fragment.home.GameDetKaifuFragment;

/**
 * 开服表的两页：0 已开服，1 即将开服
 */
public class KaiFuFragmentAdapter extends FragmentPagerAdapter {

	public KaiFuFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		GameDetKaifuFragment fragment = new GameDetKaifuFragment();
		Bundle bundle = new Bundle();
		// Position 0 gets "1" and any other position gets "2"; getCount limits positions to 0 and
		// 1.
		bundle.putString("type", position == 0 ? "1" : "2");
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
