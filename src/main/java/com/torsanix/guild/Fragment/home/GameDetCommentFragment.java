/*
 * Comment tab of the game detail screen. Page-1 requests (initial load, pull-to-refresh and reload
 * after posting) go to handler, which replaces the list; later pages go to mhandler, which appends
 * and advances limit. The collect, comment and share buttons each post their own request with a
 * separate handler; collect and comment need a logged-in user's token and otherwise open login.
 * The collected state is shared through the hosting GameDetActivity's appInfo, so the fragment
 * must be hosted by that activity.
 */
package com.torsanix.guild.Fragment.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.PinglunBean;
import com.torsanix.bean.ShareInfo;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.GameDetActivity;
import com.torsanix.guild.activity.four.LoginActivity;
import com.torsanix.guild.adapter.GameDetListPinglunAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏评论：评论列表（下拉刷新、上拉加载），写评论，收藏，分享
 */
public class GameDetCommentFragment extends Fragment {

	@BindView(R.id.shoucang)
	ImageView shoucang;
	@BindView(R.id.share)
	ImageView share;
	@BindView(R.id.pinglun)
	TextView pinglun;
	@BindView(R.id.listview)
	ListView listview;
	@BindView(R.id.springview)
	SpringView springview;
	@BindView(R.id.error_text)
	TextView errorText;
	@BindView(R.id.error_layout)
	RelativeLayout errorLayout;

	/**
	 * Game id, taken from the "key" argument.
	 */
	private String id;
	/**
	 * Highest page loaded so far; loading more asks for limit + 1, and limit advances only when
	 * that page returns items.
	 */
	private int limit = 1;
	private final List<PinglunBean> pinglunBeans = new ArrayList<>();
	private GameDetListPinglunAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gamedet_comment, null);
		ButterKnife.bind(this, view);
		id = getArguments().getString("key");
		adapter = new GameDetListPinglunAdapter(getActivity());
		listview.setAdapter(adapter);
		springview.setType(SpringView.Type.FOLLOW);
		springview.setHeader(new SimpleHeader(getActivity()));
		springview.setFooter(new SimpleFooter(getActivity()));
		springview.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				initdata(1);
			}

			@Override
			public void onLoadmore() {
				initdata(limit + 1);
			}
		});
		Star(((GameDetActivity) getActivity()).appInfo.Collection);
		initdata(1);
		return view;
	}

	private void initdata(int p) {
		HashMap<String, String> map = new HashMap<>();
		map.put("game_id", id);
		map.put("p", p + "");
		// The page number decides which handler gets the result: page 1 replaces the list, any
		// other page appends.
		HttpCom.POST(p == 1 ? handler : mhandler, HttpCom.GameDetPingLunUrl, map, false);
	}

	private void Star(int collection) {
		shoucang.setImageResource(collection == 1 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The spring's busy state is ended on every outcome so the header or footer retracts.
			springview.onFinishFreshAndLoad();
			// A what of 1 means a response body came back, and any other value is treated as a
			// network failure; a null parse result means there are no comments.
			List<PinglunBean> list = msg.what == 1 ? HttpUtils.DNSPinglun(msg.obj.toString()) : null;
			if (list == null) {
				springview.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				// A failed refresh hides the whole list behind the error layout, even if items
				// were shown before.
				errorText.setText(msg.what == 1 ? "暂无评论" : "网络异常");
				return;
			}
			// The list now holds only the first page, so paging restarts from 1.
			limit = 1;
			springview.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			pinglunBeans.clear();
			pinglunBeans.addAll(list);
			adapter.setList(pinglunBeans);
		}
	};

	@SuppressLint("HandlerLeak")
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			springview.onFinishFreshAndLoad();
			List<PinglunBean> list = msg.what == 1 ? HttpUtils.DNSPinglun(msg.obj.toString()) : null;
			if (list == null) {
				// A null parse on a later page means there are no more comments; the list and
				// limit stay as they were.
				ToastUtil.showToast(msg.what == 1 ? "已经到底了~" : "网络异常");
				return;
			}
			limit++;
			pinglunBeans.addAll(list);
			adapter.setList(pinglunBeans);
		}
	};

	public void onClick(View view) {
		UserInfo user = Utils.getLoginUser();
		HashMap<String, String> map = new HashMap<>();
		map.put("game_id", id);
		// Sharing needs no login and sends only the game id.
		if (view.getId() == R.id.share) {
			HttpCom.POST(shandler, HttpCom.GameShareURL, map, false);
			return;
		}
		if (user == null) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		}
		// The same map, now carrying game_id and token, is passed to Fabiao, which adds the
		// content.
		map.put("token", user.token);
		if (view.getId() == R.id.shoucang) {
			HttpCom.POST(chandler, HttpCom.ShouCangUrl, map, false);
		} else {
			Fabiao(map);
		}
	}

	/** 写评论的对话框 */
	private void Fabiao(final HashMap<String, String> map) {
		final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pinglun, null);
		new AlertDialog.Builder(getActivity()).setTitle("写评论").setView(view)
				.setNegativeButton("取消", null)
				.setPositiveButton("发表", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String content = ((EditText) view.findViewById(R.id.content)).getText().toString().trim();
						// Blank content only shows a toast and sends nothing.
						if (content.equals("")) {
							ToastUtil.showToast("请输入评论内容");
							return;
						}
						map.put("content", content);
						HttpCom.POST(phandler, HttpCom.GameDetFBPLUrl, map, false);
					}
				}).show();
	}

	@SuppressLint("HandlerLeak")
	Handler phandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 && HttpUtils.DNSFabiao(msg.obj.toString())) {
				ToastUtil.showToast("评论成功");
				// Reloading page 1 makes the new comment appear and resets paging.
				initdata(1);
			} else {
				ToastUtil.showToast(msg.what == 1 ? "评论失败" : "网络异常");
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler chandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The server's reply gives the new collected state, where 1 means collected.
			Integer collection = msg.what == 1 ? HttpUtils.DNSShoucang(msg.obj.toString()) : null;
			if (collection == null) {
				ToastUtil.showToast("网络异常");
				return;
			}
			((GameDetActivity) getActivity()).appInfo.Collection = collection;
			Star(collection);
			ToastUtil.showToast(collection == 1 ? "收藏成功" : "已取消收藏");
		}
	};

	@SuppressLint("HandlerLeak")
	Handler shandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ShareInfo info = msg.what == 1 ? HttpUtils.DNSShare(msg.obj.toString()) : null;
			if (info == null) {
				ToastUtil.showToast("网络异常");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, info.title);
			// Share text and URL are joined with a space in a single text extra.
			intent.putExtra(Intent.EXTRA_TEXT, info.text + " " + info.shareUrl);
			startActivity(Intent.createChooser(intent, "分享到"));
		}
	};
}
