/*
 * Gift pack row whose views are inflated once per holder; setData places the remaining count and
 * the validity range inside fixed Chinese labels around the bean values.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.GiftInfo;
import com.torsanix.guild.R;

/**
 * 礼包的一行：名称、剩余、内容、有效期
 */
public class DanGiftHolder {

	private final View view;
	private final TextView name;
	private final TextView num;
	private final TextView content;
	private final TextView time;

	public DanGiftHolder() {
		view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_dan_gift, null);
		name = (TextView) view.findViewById(R.id.name);
		num = (TextView) view.findViewById(R.id.num);
		content = (TextView) view.findViewById(R.id.content);
		time = (TextView) view.findViewById(R.id.time);
		view.setTag(this);
	}

	public void setData(GiftInfo gift, int position, Activity activity) {
		name.setText(gift.giftbag_name);
		// A num of 5 shows as 剩余5个; the value is concatenated as received.
		num.setText("剩余" + gift.num + "个");
		content.setText(gift.jieshao);
		// Start and end times are printed as received, joined by 至.
		time.setText("有效期：" + gift.start_time + " 至 " + gift.end_time);
	}

	public View getContentView() {
		return view;
	}
}
