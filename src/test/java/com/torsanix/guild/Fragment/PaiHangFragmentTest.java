/*
 * Runs the ranking fragment with key "1" inside a bare FragmentActivity against the portal server
 * from TestPortal, waiting on the main looper for each reply. ranking() attaches the fragment and
 * waits for the header to fill. The tests then drive header buttons, list rows and the fragment's
 * refresh listener, and check labels, toasts, started intents and the downloaded file.
 * DownloadManager is a shared singleton, so an observer added in a test is removed before the test
 * ends.
 */
package com.torsanix.guild.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.TestPortal;
import com.torsanix.guild.activity.four.GameDetActivity;
import com.torsanix.guild.manager.DownloadManager;
import com.torsanix.guild.manager.DownloadObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaiHangFragmentTest {

	/**
	 * Set by ranking(); the tests read started activities from its activity and drive its
	 * lifecycle.
	 */
	private ActivityController<FragmentActivity> controller;

	@Before
	public void setUp() {
		TestPortal.server();
	}

	/** The ranking tab as MainActivity hosts it: key "1" is the overall ranking. */
	private PaiHangFragment ranking() {
		controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		PaiHangFragment fragment = new PaiHangFragment();
		Bundle bundle = new Bundle();
		bundle.putString("key", "1");
		fragment.setArguments(bundle);
		// commitNow attaches the fragment at once, but its data comes from a worker thread, so the
		// wait below polls until name1 has text.
		controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		TestPortal.idleUntil(() -> fragment.name1.getText().length() > 0);
		return fragment;
	}

	/**
	 * Inflates a fresh row for the position without a parent and reads its name text.
	 */
	private static String rowName(ListAdapter adapter, int position) {
		return ((TextView) adapter.getView(position, null, null).findViewById(R.id.name)).getText().toString();
	}

	@Test
	public void rankingShowsTheTopThreeInTheHeaderAndTheRestInTheListAndPages() {
		PaiHangFragment f = ranking();
		assertEquals("龙城霸业", f.name1.getText().toString());
		assertEquals("仙侠问道录", f.name2.getText().toString());
		assertEquals("三国群英志", f.name3.getText().toString());
		assertEquals("下载", f.dowm1.getText().toString());
		ListAdapter adapter = f.listview.getAdapter();
		// With three games in the header, the first page leaves 2 rows for the list.
		assertEquals(2, adapter.getCount());
		assertEquals("极速飞车", rowName(adapter, 0));

		View row = adapter.getView(0, null, f.listview);
		f.listview.performItemClick(row, 0, 0);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameDetActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("4", intent.getStringExtra("id"));

		// pull up: the next page is appended; then the end
		f.onFreshListener.onLoadmore();
		TestPortal.idleUntil(() -> adapter.getCount() == 4);
		assertEquals("星际远征", rowName(adapter, 3));
		f.onFreshListener.onLoadmore();
		// The second load-more adds nothing; the end toast is the signal to stop waiting, and the
		// count must still be 4.
		TestPortal.idleUntil(() -> "已经到底了~".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, adapter.getCount());
		// pull down: page 1 again
		f.onFreshListener.onRefresh();
		TestPortal.idleUntil(() -> adapter.getCount() == 2);
	}

	@Test
	public void downloadShowsProgressPausesResumesAndInstalls() {
		PaiHangFragment f = ranking();
		List<String> seen = new ArrayList<>();
		// Runs on each download update. On the first update with btnStatus 2 it records dowm3's
		// label and taps it to pause, and the empty check keeps this to one tap.
		DownloadObserver tapWhileLoading = (manager, info) -> {
			if (info.btnStatus == 2 && seen.isEmpty()) {
				seen.add(f.dowm3.getText().toString());
				f.dowm3.performClick();
			}
		};
		DownloadManager.getInstance().addObserver(tapWhileLoading);
		f.dowm3.performClick();
		TestPortal.idleUntil(() -> "继续".equals(f.dowm3.getText().toString()));
		// Removed before the resume tap so the shared manager keeps no observer from this test.
		DownloadManager.getInstance().deleteObserver(tapWhileLoading);
		// The recorded label must be a percentage such as "37%"; the assertion message shows the
		// label on failure.
		assertTrue(seen.get(0), seen.get(0).matches("\\d+%"));

		f.dowm3.performClick();
		TestPortal.idleUntil(() -> "安装".equals(f.dowm3.getText().toString()));
		f.dowm3.performClick();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// 256 * 1024 = 262144 bytes is the expected size of the finished download.
		assertEquals(256 * 1024, new File(install.getData().getPath()).length());
		// game 3's file is not the app update's (VersionDialog saves that as "3")
		assertNotEquals(Utils.getApkFile(String.valueOf(3)).getPath(), install.getData().getPath());
	}

	@Test
	public void aRowInstalledWhileAwayShowsOpenAndOpensTheGame() {
		PaiHangFragment f = ranking();
		// Keeps this inflated row; the labels checked after the resume are read from this same
		// view.
		View row = f.listview.getAdapter().getView(0, null, f.listview);
		TextView down = (TextView) row.findViewById(R.id.down);
		down.performClick();
		TestPortal.idleUntil(() -> "安装".equals(down.getText().toString()));
		down.performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

		// the system installer puts the package in; back on the tab, the row offers 打开
		String pkg = "com.example.feiche";
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// Registers the package with a MAIN/LAUNCHER activity so that a launch intent for it
		// resolves in the shadow package manager.
		shadowOf(pm).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(pm).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(main, filter);
		// Pausing and then resuming the activity gives the fragment its onResume, after which the
		// test expects the row to show the installed package.
		controller.pause().resume();
		assertEquals("打开", down.getText().toString());
		down.performClick();
		assertEquals(pkg, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void failuresShowRetryAndNetworkError() {
		PaiHangFragment f = ranking();
		// a download that fails offers 重试
		AppInfo app = f.getApp(1);
		// Nothing is expected to answer on port 1 of the loopback, so this download fails;
		// guild.server is pointed there too, so the next URL lookup fails as well.
		app.url = "http://127.0.0.1:1/files/none.apk";
		System.setProperty("guild.server", "http://127.0.0.1:1");
		DownloadManager.getInstance().down(app);
		TestPortal.idleUntil(() -> "重试".equals(f.dowm2.getText().toString()));
		// a failed URL lookup shows 网络异常
		f.dowm1.performClick();
		TestPortal.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		// A failed lookup leaves the label at "下载".
		assertEquals("下载", f.dowm1.getText().toString());
		// the lookup was answered: with the network back, a tap asks again and downloads
		TestPortal.server();
		f.dowm1.performClick();
		TestPortal.idleUntil(() -> !"下载".equals(f.dowm1.getText().toString()));
	}
}
