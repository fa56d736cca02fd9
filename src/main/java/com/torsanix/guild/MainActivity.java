/*
 * Home screen with three tabs, each backed by one fragment that is swapped into R.id.frame when
 * the radio group changes. On creation it also requests the server's version record, stores it
 * through DbUtils, and opens VersionDialog when the server's version number is higher than the
 * installed versionCode.
 */
package com.torsanix.guild;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.torsanix.Tools.DbUtils;
import com.torsanix.bean.AboutUs;
import com.torsanix.guild.Fragment.PaiHangFragment;
import com.torsanix.guild.Fragment.my.MyFragment;
import com.torsanix.guild.Fragment.shop.ShopFragment;
import com.torsanix.guild.view.VersionDialog;

import org.xutils.ex.DbException;

import http.HttpCom;
import http.HttpUtils;

/**
 * 首页：排行、商城、我的三个标签；启动时检查版本
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Fixed order: 0 is ranking, 1 is shop, 2 is my. onCheckedChanged indexes into this array.
	 */
	private Fragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		PaiHangFragment paiHang = new PaiHangFragment();
		Bundle bundle = new Bundle();
		bundle.putString("key", "1");// 总排行
		paiHang.setArguments(bundle);
		// Each instance is created once, so switching back to a tab reuses the same fragment
		// object.
		fragments = new Fragment[]{paiHang, new ShopFragment(), new MyFragment()};
		RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
		tabs.setOnCheckedChangeListener(this);
		// The listener is set before check, so this call also shows the first fragment.
		tabs.check(R.id.tab_paihang);
		HttpCom.POST(handler, HttpCom.VisonURL, null, false);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than shop or my falls back to 0, the ranking tab.
		int index = checkedId == R.id.tab_shop ? 1 : checkedId == R.id.tab_my ? 2 : 0;
		getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragments[index]).commit();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 1) {
				return;
			}
			AboutUs about = HttpUtils.DNSAboutUs(msg.obj.toString());
			if (about == null) {
				return;
			}
			try {
				// The record is saved before the comparison, so it is stored even when no update
				// is offered.
				DbUtils.getDB().saveOrUpdate(about);
				int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
				// version_hao is parsed as an integer. For example, "12" against versionCode 11
				// opens the dialog, while a non-numeric value throws and is caught below.
				// isFinishing skips the dialog once the activity is closing.
				if (Integer.parseInt(about.version_hao) > version && !isFinishing()) {
					new VersionDialog(MainActivity.this, R.style.MillionDialogStyle).show();
				}
			} catch (DbException | PackageManager.NameNotFoundException | NumberFormatException e) {
				e.printStackTrace();
			}
		}
	};
}
