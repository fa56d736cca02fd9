/*
 * Server-opening row filled from a StartFuBean, with the status text chosen from zhuangtai.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.StartFuBean;
import com.torsanix.guild.R;

/**
 * 开服的一行：区服、时间、状态
 */
public class GameDetQufuHolder {

	private final View view;
	private final TextView qu;
	private final TextView time;
	private final TextView state;

	public GameDetQufuHolder() {
		view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_qufu, null);
		qu = (TextView) view.findViewById(R.id.qu);
		time = (TextView) view.findViewById(R.id.time);
		state = (TextView) view.findViewById(R.id.state);
		// The tag lets an adapter recover this holder from a reused row.
		view.setTag(this);
	}

	public void setData(StartFuBean bean, int position, Activity activity) {
		qu.setText(bean.qu);
		time.setText(bean.time);
		// Only zhuangtai 1 shows 已开服; every other value shows 即将开服.
		state.setText(bean.zhuangtai == 1 ? "已开服" : "即将开服");
	}

	public View getContentView() {
		return view;
	}
}
