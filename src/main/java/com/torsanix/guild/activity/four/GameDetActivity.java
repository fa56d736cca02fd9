/*
 * Shows one game's detail screen. initView sets up the title bar and tabs, reads the game id from
 * the intent, and posts a detail request. The handler parses the reply, stores it in appInfo and
 * fills the header. Only after that does it attach the pager adapter, so the pager stays empty
 * until a reply parses successfully.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AppInfo;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.GameDetFragmentAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.manager.TitleManger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 游戏详情（参数"id"）：头部图标、名称、类型、大小，下面四页：简介、礼包、开服、评论
 */
public class GameDetActivity extends BaseFragmentActivity {

	/** 游戏详情，简介和评论页读取 */
	public AppInfo appInfo;
	private String id;
	private ViewPager vp;

	@Override
	public void initView() {
		setContentView(R.layout.activity_gamedet);
		Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
		TitleManger.getInsetance().setContext(this);
		TitleManger.getInsetance().setBack();
		TitleManger.getInsetance().setTitle("游戏详情");
		id = getIntent().getStringExtra("id");
		vp = (ViewPager) findViewById(R.id.vp);
		// The tabs are bound while the pager still has no adapter; its pages appear only after a
		// good reply.
		Utils.bindTabs((RadioGroup) findViewById(R.id.group), vp);

		HashMap<String, String> map = new HashMap<>();
		map.put("game_id", id);
		UserInfo user = Utils.getLoginUser();
		// The token is optional, so a guest still gets the detail request, just without it.
		if (user != null) {
			map.put("token", user.token);
		}
		HttpCom.POST(handler, HttpCom.GameDetUrl, map, false);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 is a server reply and anything else is treated as a network failure. A reply
			// that fails to parse shows "暂无数据", and any other what shows "网络异常". In both cases the
			// header and pager stay empty.
			AppInfo info = msg.what == 1 ? HttpUtils.DNSGameDet(msg.obj.toString()) : null;
			if (info == null) {
				ToastUtil.showToast(msg.what == 1 ? "暂无数据" : "网络异常");
				return;
			}
			// Assigned before setAdapter, so pages created by the adapter can read it.
			appInfo = info;
			MCUtils.fillImage((ImageView) findViewById(R.id.icon), info.iconurl);
			((TextView) findViewById(R.id.name)).setText(info.name);
			((TextView) findViewById(R.id.type)).setText(info.type);
			((TextView) findViewById(R.id.size)).setText(info.size);
			// 四页都留着，切换时不重新请求
			vp.setOffscreenPageLimit(3);
			vp.setAdapter(new GameDetFragmentAdapter(getSupportFragmentManager(), id));
		}
	};
}
