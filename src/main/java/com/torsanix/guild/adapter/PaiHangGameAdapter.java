/*
 * Shifts DownLoadListAdapter's list by three. The count drops by three, clamped at zero, and
 * position p maps to parent position p+3.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torsanix.bean.AppInfo;
import com.torsanix.guild.manager.ApplicationObserver;
import com.torsanix.guild.manager.DownloadManager;

import java.util.List;

/**
 * 排行榜列表：拿到整个排行，前三名在头部显示，列表从第四名开始
 */
public class PaiHangGameAdapter extends DownLoadListAdapter {

	public PaiHangGameAdapter(Activity context, ApplicationObserver observer) {
		super(context, observer);
	}

	@Override
	public int getCount() {
		// For example, 10 games give 7 rows, and 2 games give 0 rows instead of -1.
		return Math.max(0, super.getCount() - 3);
	}

	@Override
	public Object getItem(int position) {
		return super.getItem(position + 3);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(position + 3, convertView, parent);
	}

	/** 头部三个游戏也查一下安装状态 */
	@Override
	public void setList(List<AppInfo> b) {
		// b must not be null. The loop runs before super.setList, so every entry is checked before
		// the parent stores the list.
		for (AppInfo app : b) {
			DownloadManager.getInstance().isInstall(app);
		}
		super.setList(b);
	}
}
