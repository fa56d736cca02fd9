/*
 * Shows at most the first four AppInfo games for the home page and relays download state changes
 * to their row holders. appInfos stays null until setData, and getCount treats null as empty. Each
 * holder built for a new row view is recorded in mHolders for onDownloadStateChanged and State to
 * walk. start and delete register and unregister the adapter with the DownloadManager singleton.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.AppInfo;
import com.torsanix.guild.holder.HomeGameHolder;
import com.torsanix.guild.manager.DownloadManager;
import com.torsanix.guild.manager.DownloadObserver;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 *     TAG : 这个是首页推荐游戏的ListView
 */
public class HomeGameAdapter extends BaseAdapter implements DownloadObserver{
		
		private Activity context;
		private static final String TAG = "HomeGameAdapter";
		/**
		 * Grows by one entry per holder created in getView; recycled rows add nothing.
		 */
		private List<HomeGameHolder> mHolders=new LinkedList<HomeGameHolder>();
	    /**
	     * Null until setData is called; getCount then reports 0, so the view makes no getView
	     * calls that would read it.
	     */
	    private List<AppInfo> appInfos;
	

	    public HomeGameAdapter(Activity context) {
	        this.context = context;
	    }
	    public void setData(List<AppInfo> appInfos) {
	        this.appInfos = appInfos;
	    }

	   //返回Listview的个数,如果大于4个推荐游戏的就只显示4个 
	    @Override
	    public int getCount() {
	    	// For example, null gives 0, a list of 3 gives 3, and a list of 7 is capped at 4.
	    	int count = 0;
	    	if (appInfos == null){
	    		count= 0;
	    	} else if(appInfos.size()<=4){
	    		count = appInfos.size();
	    	} else {
	    		count = 4;
	    	}
	    	
	    	return count;
	    }

	    @Override
	    public Object getItem(int position) {
	    	 // Reads the full list, so it needs setData first and is not limited by the cap of
	    	 // four.
	    	 return appInfos.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	  //返回Listview对应的页面布局
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	HomeGameHolder holder = null;
            if (convertView == null) {
                // Only new holders are recorded, so each row view's holder appears once in
                // mHolders.
                holder = new HomeGameHolder();
                mHolders.add(holder);
            } else {
                holder = (HomeGameHolder)convertView.getTag();
            }
            AppInfo appInfo =  appInfos.get(position);
	        holder.setData(appInfo,position, context); 
	        return holder.getContentView();
	    }

		@Override
		public void onDownloadStateChanged(DownloadManager manager,AppInfo info) {

			// Every recorded holder receives the same changed AppInfo.
			ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
			
			while(iterator.hasNext()){
				HomeGameHolder holder = iterator.next();
				holder.Refresh(info);
			}
			
		}

		public void start() {
			// Must be balanced by delete; until then the DownloadManager singleton keeps this
			// adapter as an observer.
			DownloadManager.getInstance().addObserver(this);
		}
		

		public void delete() {
			DownloadManager.getInstance().deleteObserver(this);
		}
		

		/**
		 * Calls an() on each recorded holder in creation order.
		 */
		public void State() {
			
			ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
			
			while(iterator.hasNext()){
				HomeGameHolder holder = iterator.next();
				holder.an();
				}
			
		}

	}
