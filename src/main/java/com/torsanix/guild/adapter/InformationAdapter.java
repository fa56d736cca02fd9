/*
 * Provides the three pages of the information pager: position 0 is Fragment_Information, 1 is
 * Fragment_Notice and 2 is Fragment_Act. Each is created on its first request and kept in a field,
 * so later requests return the same instance. Because this is a FragmentPagerAdapter, the
 * FragmentManager keeps the page fragments it has added and asks getItem only for a page it does
 * not yet hold.
 */
package com.torsanix.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torsanix.guild.Fragment.information.Fragment_Act;
import com.torsanix.guild.Fragment.information.Fragment_Information;
import com.torsanix.guild.Fragment.information.Fragment_Notice;

/**
 * 资讯页面的FragmentPagerAdapter
 * 
 */
public class InformationAdapter extends FragmentPagerAdapter {

	// Fragment
	private Fragment_Information fragment_information;
	private Fragment_Notice fragment_notice;
	private Fragment_Act fragment_act;


	public InformationAdapter(FragmentManager fm) {
		super(fm);
	}
	

	@Override
	public Fragment getItem(int position) {
	    
		Fragment fragment = null;
		// For example, a first getItem(1) creates a Fragment_Notice and stores it; a later
		// getItem(1) returns that stored instance.
		if (position == 0) {
			if (fragment_information==null) {
				fragment_information = new Fragment_Information();
				fragment = fragment_information;
			}else {
				fragment = fragment_information;
			}
			
		} else if (position == 1) {
			if (fragment_notice==null) {
				fragment_notice = new Fragment_Notice();
				fragment = fragment_notice;
			}else {
				fragment = fragment_notice;
			}
			
		}else if (position == 2) {
			if (fragment_act==null) {
				fragment_act = new Fragment_Act();
				fragment = fragment_act;
			}else {
				fragment = fragment_act;
			}
			
		}
		// Stays null for any position other than 0, 1 or 2.
		return fragment;
	}

	@Override
	public int getCount() {
		// Has to match the three positions handled in getItem.
		return 3;
	}


}
