/*
 * Server opening list. The arguments pick one of two endpoints for a single request made when the
 * view is created. One handler then shows either the returned list or an error message.
 */
package com.torsanix.guild.Fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanix.bean.StartFuBean;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.GameDetListQufuAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 开服列表：参数"key"为游戏id时是该游戏的开服（详情页），参数"type"时是开服表的一页（1已开服 2即将开服）
 */
public class GameDetKaifuFragment extends Fragment {

	private ListView list;
	private View errorLayout;
	private TextView errorText;
	private GameDetListQufuAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);
		list = (ListView) view.findViewById(R.id.list);
		errorLayout = view.findViewById(R.id.error_layout);
		errorText = (TextView) view.findViewById(R.id.error_text);
		adapter = new GameDetListQufuAdapter(getActivity());
		list.setAdapter(adapter);

		HashMap<String, String> map = new HashMap<>();
		String id = getArguments().getString("key");
		// key takes precedence; type is read only when key is absent.
		if (id != null) {
			map.put("game_id", id);
			HttpCom.POST(handler, HttpCom.GameDetKaifuUrl, map, false);
		} else {
			map.put("type", getArguments().getString("type"));
			HttpCom.POST(handler, HttpCom.StartServerURL, map, false);
		}
		return view;
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A what of 1 with a parseable list shows the list; a null parse result means no
			// entries, and any other what means a network error.
			List<StartFuBean> beans = msg.what == 1 ? HttpUtils.DNSKaifu(msg.obj.toString()) : null;
			if (beans == null) {
				list.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				errorText.setText(msg.what == 1 ? "暂无开服信息" : "网络异常");
				return;
			}
			list.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			// The adapter gets the whole new list, replacing anything shown earlier.
			adapter.setList(beans);
		}
	};
}
