/*
 * One balance row: the view is inflated and its fields looked up once in the constructor, then
 * setData only copies the name and balance text.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torsanix.bean.BangbiBean;
import com.torsanix.guild.R;

import org.xutils.x;

/**
 * 绑币列表的一行：名称和余额
 */
public class BangBiHolder {

	private final View contentView;
	private final TextView name;
	private final TextView yue;

	public BangBiHolder() {
		contentView = View.inflate(x.app(), R.layout.holder_bangbi, null);
		name = (TextView) contentView.findViewById(R.id.name);
		yue = (TextView) contentView.findViewById(R.id.yue);
		// The tag points back to the holder so an adapter can reuse it.
		contentView.setTag(this);
	}

	public void setData(BangbiBean bangbiBean, int position, Activity activity) {
		name.setText(bangbiBean.name);
		yue.setText(bangbiBean.yue);
	}

	public View getContentView() {
		return contentView;
	}
}
