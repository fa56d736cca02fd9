/*
 * Binds a list of BangbiBean items to an Android list view. setList replaces the backing list and
 * triggers a redraw. getView reuses or creates a BangBiHolder for each row, fills it with the item
 * at that position and the hosting Activity, and returns the holder's view.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.BangbiBean;
import com.torsanix.guild.holder.BangBiHolder;

import java.util.ArrayList;
import java.util.List;

public class BangBiAdapter extends BaseAdapter {
	
	/**
	 * Public and replaced whole by setList; getCount and getView both read it.
	 */
	public List<BangbiBean> list = new ArrayList<BangbiBean>();

	private final Activity con;

	public BangBiAdapter(Activity activity) {
		this.con = activity;
	}


	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		BangBiHolder holder = null;
		// Recycled rows carry their holder in the view tag, so only a row's first use builds a new
		// BangBiHolder.
		if (convertView == null) {
			holder = new BangBiHolder();
		} else {
			holder = (BangBiHolder) convertView.getTag();
		}

		BangbiBean bangbiBean = list.get(position);
		
		holder.setData(bangbiBean, position, con);
		
		return holder.getContentView();
	}

	public void setList(List<BangbiBean> b) {
		// The reference is stored as given, so b must not be null, or getCount fails on the next
		// layout pass.
		this.list = b;
		this.notifyDataSetChanged();
	}

	public List<BangbiBean> getList() {
		return list;
	}
	

}
