/*
 * Supplies the four pages of a game detail pager: position 0 is the introduction fragment, 1 the
 * gift fragment, 2 the kaifu fragment and 3 the comment fragment. Each fragment is built on its
 * first request with a Bundle holding the game id under "key", cached in a field, and returned
 * again on later requests. Any other position yields null.
 */
package com.torsanix.guild.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torsanix.guild.Fragment.home.GameDetCommentFragment;
import com.torsanix.guild.Fragment.home.GameDetGiftFragment;
import com.torsanix.guild.Fragment.home.GameDetIntroductionFragment;
import com.torsanix.guild.Fragment.home.GameDetKaifuFragment;

public class GameDetFragmentAdapter extends FragmentStatePagerAdapter {

	// Fragment
	private GameDetCommentFragment gameDetCommentFragment;
	private GameDetGiftFragment gameDetGiftFragment;
	private GameDetIntroductionFragment introductionFragment;
	private GameDetKaifuFragment gameDetKaifuFragment;
	/**
	 * The same id is given to all four pages as their "key" argument.
	 */
	private final String id;

	public GameDetFragmentAdapter(FragmentManager fm, String id) {
		super(fm);
		this.id = id;
	}

	@Override
	public Fragment getItem(int position) {
		
		Fragment fragment = null;
		// For example, getItem(2) on a fresh adapter builds a GameDetKaifuFragment with arguments
		// {"key": id}; a second getItem(2) returns that same instance.
		if (position == 0) {
			if (introductionFragment==null) {
				introductionFragment = new GameDetIntroductionFragment();
				// Arguments are attached right after construction, before the fragment is handed
				// back to the pager.
				Bundle bundle=new Bundle();
				bundle.putString("key", id);
				introductionFragment.setArguments(bundle);
				fragment = introductionFragment;
			}else {
				fragment = introductionFragment;
			}
			
		} else if (position == 1) {
			if (gameDetGiftFragment==null) {
				gameDetGiftFragment = new GameDetGiftFragment();
				Bundle bundle=new Bundle();
				bundle.putString("key", id);
				gameDetGiftFragment.setArguments(bundle);
				fragment = gameDetGiftFragment;
			}else {
				fragment = gameDetGiftFragment;
			}
			
		}else if (position == 2) {
			if (gameDetKaifuFragment==null) {
				gameDetKaifuFragment = new GameDetKaifuFragment();
				Bundle bundle=new Bundle();
				bundle.putString("key", id);
				gameDetKaifuFragment.setArguments(bundle);
				fragment = gameDetKaifuFragment;
			}else {
				fragment = gameDetKaifuFragment;
			}
			
		}else if (position == 3) {
			if (gameDetCommentFragment==null) {
				gameDetCommentFragment = new GameDetCommentFragment();
				Bundle bundle=new Bundle();
				bundle.putString("key", id);
				gameDetCommentFragment.setArguments(bundle);
				fragment = gameDetCommentFragment;
			}else {
				fragment = gameDetCommentFragment;
			}
		}
		// Stays null for any position outside 0 to 3.
		return fragment;
	}

	@Override
	public int getCount() {
		// Has to match the four positions handled in getItem.
		return  4;
	}
}
