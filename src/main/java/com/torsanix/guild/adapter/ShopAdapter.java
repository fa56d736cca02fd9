/*
 * Grid adapter over a private copy of shop items. setList copies the list and refreshes, and
 * getView fills the icon, name and price of each cell.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanix.bean.ShopBean;
import com.torsanix.constants.Define;
import com.torsanix.guild.R;

import java.util.ArrayList;

/**
 * 商城商品GridView：图标、名称、价格
 */
public class ShopAdapter extends BaseAdapter {

	private ArrayList<ShopBean> list = new ArrayList<ShopBean>();
	/**
	 * Used both to inflate cells and as the lifecycle owner Glide loads images for.
	 */
	private final Activity con;

	public ShopAdapter(Activity activity) {
		this.con = activity;
	}

	public int getCount() {
		return list.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every position, so callers must use getList
	 * to reach an item.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(con).inflate(R.layout.item_shop, parent, false);
		}
		ShopBean shopBean = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(shopBean.name);
		((TextView) convertView.findViewById(R.id.price)).setText(shopBean.price + Define.getCurrencyName(shopBean.currency));
		// If the icon fails to load, the mipmap error drawable is shown instead.
		Glide.with(con).load(shopBean.icon).error(R.mipmap.tutu).into((ImageView) convertView.findViewById(R.id.icon));
		return convertView;
	}

	public void setList(ArrayList<ShopBean> b) {
		// 保存副本：ShopFragment刷新时会先清空它传进来的列表
		this.list = new ArrayList<ShopBean>(b);
		this.notifyDataSetChanged();
	}

	/**
	 * Returns the internal copy itself, so changes to it appear in the grid after the next
	 * refresh.
	 */
	public ArrayList<ShopBean> getList() {
		return list;
	}
}
