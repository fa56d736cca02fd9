/*
 * A process-wide singleton runs each game download through xUtils. down sets the status to
 * waiting; the progress, success and error callbacks then move btnStatus to downloading, install
 * or retry, and pause moves it to continue. Every change goes through notify, which writes the
 * status and tells each registered observer. Running requests are kept by game id so that pause
 * can cancel them.
 */
package com.torsanix.guild.manager;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AppInfo;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import http.HttpCom;

/**
 * 游戏下载：AppInfo.btnStatus 0下载 1等待 2下载中(progress/zsize) 3安装 4重试 5打开 6继续，
 * 每次变化通知观察者。下载的apk存到apkFile(info)，暂停后断点续传。
 */
public class DownloadManager {

	private static DownloadManager instance;
	private final List<DownloadObserver> observers = new ArrayList<>();
	/**
	 * Keyed by AppInfo.id; down replaces any earlier entry for the same id, and pause removes it.
	 */
	private final Map<Integer, Callback.Cancelable> tasks = new HashMap<>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void addObserver(DownloadObserver observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void deleteObserver(DownloadObserver observer) {
		observers.remove(observer);
	}

	private void notify(AppInfo info, int status) {
		info.btnStatus = status;
		// Iterating over a copy lets an observer add or remove observers during the callback.
		for (DownloadObserver observer : new ArrayList<>(observers)) {
			observer.onDownloadStateChanged(this, info);
		}
	}

	/** 下载（或从暂停处继续）info.url */
	public void down(final AppInfo info) {
		// Status 1 is published before the request starts, so the button shows waiting at once.
		notify(info, 1);
		RequestParams params = new RequestParams(HttpCom.server(info.url));
		params.setSaveFilePath(apkFile(info).getPath());
		// With auto-resume on, the request continues the partial apk that pause left behind
		// instead of starting over.
		params.setAutoResume(true);
		tasks.put(info.id, x.http().get(params, new Callback.ProgressCallback<File>() {
			@Override
			public void onWaiting() {
			}

			@Override
			public void onStarted() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				// 暂停之后到达的进度不再改状态
				if (info.btnStatus != 6) {
					info.zsize = total;
					info.progress = current;
					DownloadManager.this.notify(info, 2);
				}
			}

			@Override
			public void onSuccess(File result) {
				if (info.btnStatus != 6) {
					// progress is set to zsize so the row reads 100%, and the finished info is
					// saved before the status becomes 3; a database error is only printed.
					info.progress = info.zsize;
					try {
						DbUtils.getDB().saveOrUpdate(info);
					} catch (DbException e) {
						e.printStackTrace();
					}
					DownloadManager.this.notify(info, 3);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failure that arrives after pause is also ignored, leaving the status at 6.
				if (info.btnStatus != 6) {
					DownloadManager.this.notify(info, 4);
				}
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		}));
	}

	public void pause(AppInfo info) {
		Callback.Cancelable task = tasks.remove(info.id);
		// Status 6 is written before cancel, so any callback that still arrives sees it and
		// changes nothing.
		notify(info, 6);
		if (task != null) {
			task.cancel();
		}
	}

	/** 交给系统安装下载好的apk */
	public void install(AppInfo info) {
		Utils.installApp(Utils.getContext(), apkFile(info));
	}

	/** 游戏的apk：game加游戏id，与版本更新的文件（VersionDialog的"3"）分开 */
	private static File apkFile(AppInfo info) {
		return Utils.getApkFile("game" + info.id);
	}

	/** 打开已安装的游戏 */
	public void open(AppInfo info) {
		Intent intent = Utils.getContext().getPackageManager().getLaunchIntentForPackage(info.packname);
		// getLaunchIntentForPackage returns null when the package has no launch activity; in that
		// case nothing starts.
		if (intent != null) {
			// This flag is required to start an activity from a context that is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Utils.getContext().startActivity(intent);
		}
	}

	/** 游戏的包已安装时改为“打开” */
	public boolean isInstall(AppInfo info) {
		try {
			Utils.getContext().getPackageManager().getPackageInfo(info.packname, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		notify(info, 5);
		return true;
	}
}
