/*
 * Shows a grid of AddressBean items. setList swaps in the caller's list and asks the view to
 * redraw. getView binds each cell through an AddressHolder, passing the item, its position, the
 * hosting Activity and the click flag given at construction, and returns the holder's view.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.AddressBean;
import com.torsanix.guild.holder.AddressHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址GridView
 * 
 */
public class AddresAdapter extends BaseAdapter {

	/**
	 * Public and replaced whole by setList, so outside code can also read it directly; getCount
	 * reads its size on every layout pass.
	 */
	public List<AddressBean> list = new ArrayList<AddressBean>();
	private final Activity con;
	/**
	 * Set once in the constructor and handed unchanged to every holder's setData call.
	 */
	private boolean Click = false;

	public AddresAdapter(Activity activity, boolean click) {
		this.con = activity;
		this.Click = click;
   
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
		
		// 复用
		AddressHolder holder = null;
		// A null convertView means no recycled cell is available, so a new holder is built;
		// otherwise the holder kept in the recycled view's tag is reused.
		if (convertView == null) {
			holder = new AddressHolder();
		} else {
			holder = (AddressHolder) convertView.getTag();
		}

		// 处理数据
		AddressBean addressBean = list.get(position);
		// 设置数据
		holder.setData(addressBean, position, con,Click);

		// return 出去
		return holder.getContentView();
	}

	// Activity那边的赋值给Adapter的的list
	public void setList(List<AddressBean> b) {
		// The caller's list reference is kept, not copied, and it must not be null because
		// getCount calls size() on it.
		this.list = b;
		this.notifyDataSetChanged();
	}

	public List<AddressBean> getList() {
		return list;
	}


}
