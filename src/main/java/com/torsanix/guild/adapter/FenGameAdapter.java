/*
 * Lists AppInfo games through HomeGameHolder rows and relays download state changes to them. Each
 * holder built for a new row view is recorded in mHolders. onDownloadStateChanged and State walk
 * that list. start and delete add and remove this adapter as an observer on the DownloadManager
 * singleton, so change callbacks arrive only between those calls.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsanix.bean.AppInfo;
import com.torsanix.guild.holder.HomeGameHolder;
import com.torsanix.guild.manager.DownloadManager;
import com.torsanix.guild.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class FenGameAdapter extends BaseAdapter implements DownloadObserver{

	private Activity context;
	/**
	 * One entry per holder created in getView, in creation order; recycled rows do not add
	 * entries.
	 */
	private List<HomeGameHolder> mHolders=new LinkedList<HomeGameHolder>();

	private List<AppInfo> appInfos = new ArrayList<AppInfo>();
	
	public FenGameAdapter(Activity context) {
	        this.context = context;
	    }
    /**
     * Replaces the list without a redraw request; use setList when the view must update at once.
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
			// Recording happens only on creation, so each row view's holder appears once in
			// mHolders.
			holder = new HomeGameHolder();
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
		
		// Every recorded holder is passed the same AppInfo, regardless of which row it currently
		// shows.
		ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
		
		while(iterator.hasNext()){
			HomeGameHolder holder = iterator.next();
			
			Log.e("Adapter里是否调用了Holder的刷新","true");
				holder.Refresh(info);
			
	        }
		
	}
	
	public void setList(List<AppInfo> b) {
		// The reference is kept as given and must be non-null, since getCount reads its size.
		this.appInfos = b;
		this.notifyDataSetChanged();
	}

	public List<AppInfo> getList() {
		return appInfos;
	}

	public void start() {
		// Must be balanced by delete; until then the DownloadManager singleton holds this adapter
		// as an observer.
		DownloadManager.getInstance().addObserver(this);
	}
	

	public void delete() {
		DownloadManager.getInstance().deleteObserver(this);
	}
	

	/**
	 * Calls an() on each recorded holder in turn.
	 */
	public void State() {
		
		ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
		
		while(iterator.hasNext()){
			HomeGameHolder holder = iterator.next();
			holder.an();
			}
		
	}


}
