/*
 * Listener interface for download state changes, registered through DownloadManager.addObserver.
 */
package com.torsanix.guild.manager;

import com.torsanix.bean.AppInfo;

/**
 * 下载状态（AppInfo.btnStatus、progress、zsize）变化时得到通知，在主线程
 */
public interface DownloadObserver {

	void onDownloadStateChanged(DownloadManager manager, AppInfo info);
}
