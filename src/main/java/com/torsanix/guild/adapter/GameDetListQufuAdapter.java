/*
 * Binds a list of StartFuBean entries through GameDetQufuHolder rows. setList swaps the list and
 * triggers a redraw. getView reuses the holder stored in a recycled row's tag or creates one,
 * fills it with the entry at that position and the Activity, and returns its view.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.StartFuBean;
import com.torsanix.guild.holder.GameDetQufuHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情开服表ListView
 * 
 */
public class GameDetListQufuAdapter extends BaseAdapter {
	
	/**
	 * Public and replaced whole by setList; getCount returns its size.
	 */
	public List<StartFuBean> list = new ArrayList<StartFuBean>();

	private final Activity con;

	public GameDetListQufuAdapter(Activity activity) {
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
		
		GameDetQufuHolder holder = null;
		// A null convertView means a new row, so a new GameDetQufuHolder is built; otherwise the
		// recycled row's holder is reused from its tag.
		if (convertView == null) {
			holder = new GameDetQufuHolder();
		} else {
			holder = (GameDetQufuHolder) convertView.getTag();
		}

		StartFuBean startFuBean = list.get(position);
		// 设置开服数据
		holder.setData(startFuBean, position, con);

		// return 出去
		return holder.getContentView();
	}

	// Activity那边的赋值给Adapter的的list
	public void setList(List<StartFuBean> b) {
		// The list is kept by reference and must be non-null, since getCount calls size() on it.
		this.list = b;
		this.notifyDataSetChanged();
	}

	public List<StartFuBean> getList() {
		return list;
	}

}
