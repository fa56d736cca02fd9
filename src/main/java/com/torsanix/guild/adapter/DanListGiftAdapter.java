/*
 * Binds a list of GiftInfo items to a list view through DanGiftHolder rows. setList swaps the
 * backing list and triggers a redraw. getView reuses or creates a holder for each row, fills it
 * with the item at that position and the Activity, and returns its view.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.GiftInfo;
import com.torsanix.guild.holder.DanGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class DanListGiftAdapter extends BaseAdapter {
	
	/**
	 * Public and replaced whole by setList; getCount returns its size.
	 */
	public List<GiftInfo> list = new ArrayList<GiftInfo>();

	private final Activity con;

	public DanListGiftAdapter(Activity activity) {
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
		DanGiftHolder holder = null;
		// A null convertView means a new row, so a new DanGiftHolder is built; otherwise the
		// holder stored in the recycled row's tag is reused.
		if (convertView == null) {
			holder = new DanGiftHolder();
		} else {
			holder = (DanGiftHolder) convertView.getTag();
		}

		GiftInfo giftInfo = list.get(position);
		
		holder.setData(giftInfo, position, con);
		
		return holder.getContentView();
	}

	public void setList(List<GiftInfo> b) {
		// The reference is kept as given; a null b would make getCount fail when the view next
		// lays out.
		this.list = b;
		this.notifyDataSetChanged();
	}

	public List<GiftInfo> getList() {
		return list;
	}
	

}
