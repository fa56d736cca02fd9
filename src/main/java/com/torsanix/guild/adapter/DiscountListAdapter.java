/*
 * Shows a list of AppInfo items through DiscountHolder rows. Data can be supplied two ways:
 * setData swaps the list silently, while setList also notifies the view. getItem returns the
 * AppInfo at a position, and the position itself serves as the item id.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.AppInfo;
import com.torsanix.guild.holder.DiscountHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountListAdapter extends BaseAdapter {
		
	    private List<AppInfo> appInfos = new ArrayList<AppInfo>();
	    private Activity context;
	    
	    public DiscountListAdapter(Activity context) {
	        this.context = context;
	    }

	    /**
	     * Does not call notifyDataSetChanged, so the view shows the new items only after a later
	     * notify or a call to setList.
	     */
	    public void setData(List<AppInfo> appInfos) {
	        this.appInfos = appInfos;
	    }

	    @Override
	    public int getCount() {
	        return appInfos.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return appInfos.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        // The id equals the position, so for example the third row has id 2 whatever app it
	        // shows.
	        return position;
	    }

		@SuppressWarnings("deprecation")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
			DiscountHolder holder = null;
			// Only a missing convertView builds a new DiscountHolder; a recycled row returns its
			// holder from the view tag.
			if (convertView == null) {
				holder = new DiscountHolder();
			} else {
				holder = (DiscountHolder) convertView.getTag();
			}

			AppInfo appInfo = appInfos.get(position);
			holder.setData(appInfo, position, context);

			return holder.getContentView();
	    }
		
		public void setList(List<AppInfo> b) {
			// Same replacement as setData, plus a redraw request; b must be non-null because
			// getCount calls size() on it.
			this.appInfos = b;
			this.notifyDataSetChanged();
		}

		public List<AppInfo> getList() {
			return appInfos;
		}
		

	}
