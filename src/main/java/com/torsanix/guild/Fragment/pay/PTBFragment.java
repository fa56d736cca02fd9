/*
 * Platform-coin balance page. onResume asks the server for the current user and writes the
 * returned balance into the text view. The recharge button opens RechargeActivity, or
 * LoginActivity when no user is stored. The balance is fetched only when a stored user exists, and
 * failed or unparsable replies leave the text unchanged.
 */
package com.torsanix.guild.Fragment.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mc.developmentkit.activitys.RechargeActivity;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.LoginActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 平台币：鱼泡泡余额和充值入口
 */
public class PTBFragment extends Fragment {

	private TextView yue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_ptb, container, false);
		yue = (TextView) inflate.findViewById(R.id.yue);
		inflate.findViewById(R.id.chongzhi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Login state is checked when the button is tapped, so after logging in on another
				// screen the button opens recharge directly.
				Class<?> screen = Utils.getLoginUser() == null ? LoginActivity.class : RechargeActivity.class;
				startActivity(new Intent(getActivity(), screen));
			}
		});
		return inflate;
	}

	@Override
	public void onResume() {
		super.onResume();
		UserInfo user = Utils.getLoginUser();
		// Fetching on every resume picks up a balance changed by a recharge made on another
		// screen.
		if (user != null) {
			HashMap<String, String> map = new HashMap<>();
			map.put("token", user.token);
			HttpCom.POST(handler, HttpCom.UserInfoUrl, map, false);
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
				if (userInfo != null) {
					yue.setText(userInfo.balance);
				}
			}
		}
	};
}
