/*
 * News row: views are found once in the constructor, and setData loads the icon from bean.icon and
 * copies the title, summary and time.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.torsanix.bean.InformationBean;
import com.torsanix.guild.R;

import org.xutils.x;

/**
 * 资讯列表的一行：图标、标题、简介、时间
 */
public class InformationHolder {

	private final View contentView;
	private final ImageView icon;
	private final TextView title;
	private final TextView introduce;
	private final TextView time;

	public InformationHolder() {
		contentView = View.inflate(x.app(), R.layout.holder_information, null);
		icon = (ImageView) contentView.findViewById(R.id.icon);
		// In this layout the title view's id is R.id.name.
		title = (TextView) contentView.findViewById(R.id.name);
		introduce = (TextView) contentView.findViewById(R.id.introduce);
		time = (TextView) contentView.findViewById(R.id.time);
		// The tag lets an adapter recover this holder from a reused row.
		contentView.setTag(this);
	}

	public void setData(InformationBean bean, int position, Activity activity) {
		MCUtils.fillImage(icon, bean.icon);
		title.setText(bean.title);
		introduce.setText(bean.introduce);
		time.setText(bean.time);
	}

	public View getContentView() {
		return contentView;
	}
}
