/*
 * Comment row built once per holder; setData loads the avatar from bean.icon and shows the name,
 * the time and the conte text as received.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.PinglunBean;
import com.torsanix.guild.R;

/**
 * 评论的一行：头像、昵称、时间、内容
 */
public class PinglunHolder {

	private final View view;
	private final ImageView icon;
	private final TextView name;
	private final TextView time;
	private final TextView content;

	public PinglunHolder() {
		view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_pinglun, null);
		icon = (ImageView) view.findViewById(R.id.icon);
		name = (TextView) view.findViewById(R.id.name);
		time = (TextView) view.findViewById(R.id.time);
		content = (TextView) view.findViewById(R.id.content);
		// The tag lets an adapter fetch this holder from a reused row.
		view.setTag(this);
	}

	public void setData(PinglunBean bean, int position, Activity activity) {
		MCUtils.fillImage(icon, bean.icon);
		name.setText(bean.name);
		time.setText(bean.time);
		content.setText(bean.conte);
	}

	public View getContentView() {
		return view;
	}
}
