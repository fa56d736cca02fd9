/*
 * Category row: views are found once per holder, and setData loads the icon and shows the category
 * name and its game count.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.GameFenleiBean;
import com.torsanix.guild.R;

/**
 * 游戏分类的一行：图标、名称、游戏数
 */
public class GameFenHolder {

	private final View view;
	private final ImageView icon;
	private final TextView name;
	private final TextView num;

	public GameFenHolder() {
		view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_game_fen, null);
		icon = (ImageView) view.findViewById(R.id.icon);
		name = (TextView) view.findViewById(R.id.name);
		num = (TextView) view.findViewById(R.id.num);
		// The tag lets an adapter get this holder back from a recycled view.
		view.setTag(this);
	}

	public void setData(GameFenleiBean bean, int position, Activity activity) {
		MCUtils.fillImage(icon, bean.icon);
		name.setText(bean.name);
		// A num of 12 shows as 12款游戏.
		num.setText(bean.num + "款游戏");
	}

	public View getContentView() {
		return view;
	}
}
