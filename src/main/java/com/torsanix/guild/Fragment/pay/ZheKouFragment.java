/*
 * Discount list. The view requests the discount game list once when it is created, with no
 * parameters. The handler passes a parsed list to DiscountListAdapter, or shows the error text
 * when parsing yields null. Network failures only show a toast.
 */
package com.torsanix.guild.Fragment.pay;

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

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.DiscountListAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.List;

/**
 * 折扣：游戏的充值折扣和返利
 */
public class ZheKouFragment extends Fragment {

	private DiscountListAdapter adapter;
	private TextView errorText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_zhekou, container, false);
		errorText = (TextView) inflate.findViewById(R.id.error_text);
		adapter = new DiscountListAdapter(getActivity());
		((ListView) inflate.findViewById(R.id.listview)).setAdapter(adapter);
		// Requested only in onCreateView, so the list is refreshed only when the view is created
		// again.
		HttpCom.POST(handler, HttpCom.DiscountURL, null, false);
		return inflate;
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					List<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
					if (list != null) {
						adapter.setList(list);
					} else {
						// A null parse shows the error text and leaves the adapter's current list
						// as it is.
						errorText.setVisibility(View.VISIBLE);
					}
					break;
				case 2:
					ToastUtil.showToast("网络异常");
					break;
			}
		}
	};
}
