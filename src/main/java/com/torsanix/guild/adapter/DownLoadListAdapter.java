/*
 * Lists AppInfo download entries and passes download state changes to every row holder it has
 * built. getView creates a HomeGameHolder, given the optional ApplicationObserver, for each new
 * row view and records it in mHolders. onDownloadStateChanged, State and refresh then walk that
 * record. start registers the adapter with the DownloadManager singleton and delete unregisters
 * it, so callbacks arrive only between those two calls.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.AppInfo;
import com.torsanix.guild.holder.HomeGameHolder;
import com.torsanix.guild.manager.ApplicationObserver;
import com.torsanix.guild.manager.DownloadManager;
import com.torsanix.guild.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 *下载中的Adapter
 */
public class DownLoadListAdapter extends BaseAdapter implements DownloadObserver {
		
	    private List<AppInfo> appInfos = new ArrayList<AppInfo>();
	    private Activity context;
	    /**
	     * Null when the one-argument constructor is used; it is passed as is to each
	     * HomeGameHolder built in getView.
	     */
	    private ApplicationObserver observer;
	    /**
	     * Grows by one entry each time getView builds a holder for a new row view; recycled rows
	     * reuse their holder and add nothing.
	     */
	    private List<HomeGameHolder> mHolders=new LinkedList<HomeGameHolder>();
	    
	    public DownLoadListAdapter(Activity context) {
	        this.context = context;
	    }
	    
	    public DownLoadListAdapter(Activity context,ApplicationObserver observer) {
	        this.context = context;
	        this.observer=observer;
	    }

	    /**
	     * Swaps the list without notifying the view; setList does the same and also requests a
	     * redraw.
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
	        return position;
	    }

		@SuppressWarnings("deprecation")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {

			HomeGameHolder holder = null;
			if (convertView == null) {
				// Each holder is recorded only when it is created, so a recycled view is never
				// added a second time.
				holder = new HomeGameHolder(observer);
				mHolders.add(holder); 
			} else {
				holder = (HomeGameHolder) convertView.getTag();
			}
			AppInfo appInfo = appInfos.get(position);
			holder.setData(appInfo, position, context);

			return holder.getContentView();
	    }
		
		//这个函数的调用必须要是下载刷新的观察者来调用holder的方法
		@Override
		public void onDownloadStateChanged(DownloadManager manager,AppInfo info) {
			
			// Every recorded holder receives the same changed AppInfo, whichever row it currently
			// shows.
			ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
			
			while(iterator.hasNext()){
				HomeGameHolder holder = iterator.next();
				Log.e("Adapter里是否调用了Holder的刷新","true");
				holder.Refresh(info);
				}
			
		}

		public void start() {
			// Pair with delete: the adapter stays registered on the DownloadManager singleton
			// until delete is called.
			DownloadManager.getInstance().addObserver(this);
		}
		

		public void delete() {
			DownloadManager.getInstance().deleteObserver(this);
		}
		

		public void State() {
			
			// Calls an() on every holder recorded so far, in creation order.
			ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
			
			while(iterator.hasNext()){
				HomeGameHolder holder = iterator.next();
				holder.an();
				}
			
		}
		
		// 找到显示该App的holder时检查其安装状态
		public void refresh(AppInfo app) {
			
			// A null app is ignored without touching any holder.
			if (app!=null) {
				ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
				
				HomeGameHolder holder ;
				
				while(iterator.hasNext()){
					 holder = iterator.next();
					// The first holder whose getAppID() equals app.id under == ends the loop, so
					// isInstall runs at most once per call, and not at all when no holder matches.
					if (holder.getAppID()==app.id) {
						
						// The install check is made on the passed app, not on the matching holder.
						DownloadManager.getInstance().isInstall(app);
						break;
						
					}
					
					}
				
			}
			
		}

		public void setList(List<AppInfo> b) {
			// Stores b by reference and notifies the view; b must be non-null because getCount
			// calls size() on it.
			this.appInfos = b;
			this.notifyDataSetChanged();
		}

		public List<AppInfo> getList() {
			return appInfos;
		}
		

	}
