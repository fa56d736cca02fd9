/*
 * Static helpers shared across screens, mostly working through the xUtils application context. The
 * login user is the first UserInfo row in the local database, or null. The download speed helper
 * keeps the previous sample in static fields, so it relies on successive calls coming from a
 * single download.
 */
package com.torsanix.Tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.bean.UserInfo;

import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import http.HttpCom;

public class Utils {

	/**
	 * Previous speed sample; a lastTime of 0 means no sample has been taken yet.
	 */
	private static long lastTime;
	private static long lastBytes;

	/**
	 * 沉浸式标题栏：占位图的高度设为状态栏高度
	 */
	public static void initActionBarPosition(Activity activity, ImageView tou) {
		// An id of 0 means the system has no such dimension, and the view's height is then left
		// unchanged.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (tou != null && id > 0) {
			ViewGroup.LayoutParams params = tou.getLayoutParams();
			if (params != null) {
				params.height = activity.getResources().getDimensionPixelSize(id);
				tou.setLayoutParams(params);
			}
		}
	}

	/**
	 * 当前登录的用户，未登录返回null
	 */
	public static UserInfo getLoginUser() {
		try {
			// Database errors are treated the same as being logged out.
			return DbUtils.getDB().findFirst(UserInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void TS(String text) {
		ToastUtil.showToast(text);
	}

	/**
	 * 复制到剪贴板
	 */
	public static void copy(String text) {
		ClipboardManager cm = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	/**
	 * 一排RadioButton做ViewPager的页签：点哪个翻到哪页，翻页时选中对应的页签
	 */
	public static void bindTabs(final RadioGroup group, final ViewPager vp) {
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// The checked button's index among the group's children picks the page, so the
				// tabs must be direct children in page order.
				vp.setCurrentItem(radioGroup.indexOfChild(radioGroup.findViewById(checkedId)));
			}
		});
		vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				((RadioButton) group.getChildAt(position)).setChecked(true);
			}
		});
	}

	public static boolean isMobileNO(String mobiles) {
		// Needs exactly 11 digits, starting with 1 and then a digit from 3 to 9; a number whose
		// second digit is 2 fails.
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}

	/**
	 * 截取名称，过长的加省略号
	 */
	public static String getJieQu(String name) {
		if (name == null) {
			return "";
		}
		// Example: "abcdefg" becomes "abcde...", while a name of five or fewer characters is
		// returned unchanged.
		return name.length() > 5 ? name.substring(0, 5) + "..." : name;
	}

	/**
	 * 获取游戏下载地址，结果通过handler返回（what=1成功，what=2失败）
	 */
	public static void getDownLoadUrl(Handler handler, int appId) {
		Map<String, String> map = new HashMap<>();
		map.put("game_id", appId + "");
		// Only the game id is sent, and the result arrives on the handler as described above.
		HttpCom.POST(handler, HttpCom.GetdownURL, map, false);
	}

	public static File getApkFile(String name) {
		File dir = x.app().getExternalFilesDir(null);
		// The external files directory can be null when storage is unavailable, so internal
		// storage is used instead.
		if (dir == null) {
			dir = x.app().getFilesDir();
		}
		dir.mkdirs();
		return new File(dir, name + ".apk");
	}

	/**
	 * 交给系统安装程序
	 */
	public static void installApp(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static Context getContext() {
		return x.app();
	}

	/**
	 * 下载速度
	 */
	public static String getSpent(long current) {
		long now = System.currentTimeMillis();
		// A count lower than the last one is treated as a new download, so the baseline restarts
		// at 0 bytes.
		if (current < lastBytes) {
			lastBytes = 0;
		}
		// Example: 512000 more bytes over 500ms gives 512000 × 1000 / 500 / 1024 = 1000 kb/s; the
		// first call, or two calls in the same millisecond, gives 0.
		long spent = now > lastTime && lastTime != 0 ? (current - lastBytes) * 1000 / (now - lastTime) / 1024 : 0;
		lastTime = now;
		lastBytes = current;
		return spent + "kb/s";
	}

	public static String getSize(long current, long total) {
		// Example: 1572864 of 10485760 bytes gives "1.5M/10.0M".
		return String.format(Locale.US, "%.1fM/%.1fM", current / 1048576f, total / 1048576f);
	}
}
