/*
 * Game list row whose download button follows AppInfo.btnStatus. setData keeps the bean and calls
 * an, which lets DownloadManager switch an installed game to open before show paints the button.
 * Refresh copies download fields from a DownloadManager notice about the same game id. A tap in
 * Down either fetches a download URL through handler, or pauses, installs, opens or resumes
 * through DownloadManager; install and open also notify the optional ApplicationObserver.
 */
package com.torsanix.guild.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.manager.ApplicationObserver;
import com.torsanix.guild.manager.DownloadManager;

import http.HttpUtils;

/**
 * 游戏列表的一行：图标、名称、类型/大小、下载按钮（按AppInfo.btnStatus显示和操作）
 */
public class HomeGameHolder {

	private final View view;
	private final ImageView icon;
	private final TextView name;
	private final TextView size;
	private final TextView down;
	private final ApplicationObserver observer;
	private AppInfo appInfo;

	public HomeGameHolder() {
		this(null);
	}

	public HomeGameHolder(ApplicationObserver observer) {
		this.observer = observer;
		view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_home_game, null);
		icon = (ImageView) view.findViewById(R.id.icon);
		name = (TextView) view.findViewById(R.id.name);
		size = (TextView) view.findViewById(R.id.size);
		down = (TextView) view.findViewById(R.id.down);
		down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Down();
			}
		});
		view.setTag(this);
	}

	public void setData(AppInfo appInfo, int position, Activity activity) {
		this.appInfo = appInfo;
		MCUtils.fillImage(icon, appInfo.iconurl);
		name.setText(appInfo.name);
		size.setText(appInfo.type + " | " + appInfo.size);
		an();
	}

	public View getContentView() {
		return view;
	}

	public int getAppID() {
		return appInfo == null ? 0 : appInfo.id;
	}

	/** 下载管理器通知的是这一行的游戏时，更新按钮 */
	public void Refresh(AppInfo info) {
		// A notice for another game is ignored; only status, progress, size and URL are copied, so
		// the row keeps its other fields.
		if (appInfo != null && info.id == appInfo.id) {
			appInfo.btnStatus = info.btnStatus;
			appInfo.progress = info.progress;
			appInfo.zsize = info.zsize;
			appInfo.url = info.url;
			show();
		}
	}

	/** 查安装状态并刷新按钮 */
	public void an() {
		// isInstall sets btnStatus to 5 only when the package is found; otherwise the current
		// status is kept.
		DownloadManager.getInstance().isInstall(appInfo);
		show();
	}

	private void show() {
		// The index is btnStatus 0 to 6; slot 2 is blank because the downloading text is computed
		// below.
		String[] texts = {"下载", "等待", "", "安装", "重试", "打开", "继续"};
		String text = texts[appInfo.btnStatus];
		if (appInfo.btnStatus == 2) {
			// Rounds to the nearest percent: progress 2 of zsize 3 gives 66.67 + 0.5, shown as
			// 67%.
			text = (int) (appInfo.progress * 100f / appInfo.zsize + 0.5f) + "%";
		}
		down.setText(text);
		// When canDownload is 0 the button is greyed and disabled, whatever the status.
		down.setEnabled(appInfo.canDownload != 0);
		down.setBackgroundResource(appInfo.canDownload != 0 ? R.drawable.btn_down : R.drawable.btn_queren_hui);
	}

	private void Down() {
		DownloadManager manager = DownloadManager.getInstance();
		// Status 1 (waiting) has no case, so taps while queued do nothing.
		switch (appInfo.btnStatus) {
			case 0:
			case 4:
				// A first download and a retry both fetch a fresh URL first; handler then starts
				// the download.
				Utils.getDownLoadUrl(handler, appInfo.id);
				break;
			case 2:
				manager.pause(appInfo);
				break;
			case 3:
				manager.install(appInfo);
				changed();
				break;
			case 5:
				manager.open(appInfo);
				changed();
				break;
			case 6:
				manager.down(appInfo);
				break;
		}
	}

	private void changed() {
		if (observer != null) {
			observer.onApplicationStateChanged(appInfo);
		}
	}

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is parsed; any other message, or a reply that yields no URL, shows the
			// network error toast.
			String url = msg.what == 1 ? HttpUtils.DNSdownUrl(msg.obj.toString()) : null;
			if (url == null) {
				ToastUtil.showToast("网络异常");
				return;
			}
			appInfo.url = url;
			DownloadManager.getInstance().down(appInfo);
		}
	};
}
