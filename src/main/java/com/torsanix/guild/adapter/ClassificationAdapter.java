/*
 * Shows a grid of game category entries (GameFenleiBean). setList stores the caller's list and
 * notifies the view. getView then binds each cell through a GameFenHolder, reusing the holder
 * found in a recycled view's tag, and returns the holder's view.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.GameFenleiBean;
import com.torsanix.guild.holder.GameFenHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏分类GridView
 * 
 */
public class ClassificationAdapter extends BaseAdapter {

	/**
	 * Public and replaced whole by setList; getCount reports its size and getView indexes into it
	 * by position.
	 */
	public List<GameFenleiBean> list = new ArrayList<GameFenleiBean>();
	private final Activity con;

	public ClassificationAdapter(Activity activity) {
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
		
		GameFenHolder holder = null;
		// Only a missing convertView leads to a new GameFenHolder; a recycled cell hands its
		// holder back through its tag.
		if (convertView == null) {
			holder = new GameFenHolder();
		} else {
			holder = (GameFenHolder) convertView.getTag();
		}

		GameFenleiBean gameFenleiBean = list.get(position);
	
		holder.setData(gameFenleiBean, position, con);
		
		return holder.getContentView();
	}

	// Activity的list传输过来给Adapter的list
	public void setList(List<GameFenleiBean> b) {
		// The given list is kept by reference and must be non-null, since getCount calls size() on
		// it.
		this.list = b;
		this.notifyDataSetChanged();
	}

	public List<GameFenleiBean> getList() {
		return list;
	}


}
