/*
 * Binds a list of PinglunBean comment entries through PinglunHolder rows. setList stores the
 * caller's list and notifies the view. getView reuses the holder from a recycled row's tag or
 * builds a new one, fills it with the entry at that position and the Activity, and returns its
 * view.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.PinglunBean;
import com.torsanix.guild.holder.PinglunHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情评论ListView
 * 
 */
public class GameDetListPinglunAdapter extends BaseAdapter {
	
	/**
	 * Public and replaced whole by setList; getCount and getView both read it.
	 */
	public List<PinglunBean> list = new ArrayList<PinglunBean>();

	private final Activity con;

	public GameDetListPinglunAdapter(Activity activity) {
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
		
		PinglunHolder holder = null;
		// Only a missing convertView builds a new PinglunHolder; recycled rows supply their holder
		// through the view tag.
		if (convertView == null) {
			holder = new PinglunHolder();
		} else {
			holder = (PinglunHolder) convertView.getTag();
		}

		PinglunBean pinglunBean = list.get(position);
		// 设置评论数据
		holder.setData(pinglunBean, position, con);

		// return 出去
		return holder.getContentView();
	}

	// Activity那边的赋值给Adapter的的list
	public void setList(List<PinglunBean> b) {
		// The reference is stored as given, so b must not be null or getCount fails on the next
		// layout pass.
		this.list = b;
		this.notifyDataSetChanged();
	}

	public List<PinglunBean> getList() {
		return list;
	}
	

}
