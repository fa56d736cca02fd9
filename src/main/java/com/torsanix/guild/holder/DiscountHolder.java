/*
 * Discount list row: inflated once, and each setData passes the icon URL to MCUtils.fillImage and
 * appends unit text to the discount and rebate values.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;

import org.xutils.x;

/**
 * 折扣列表的一行：游戏图标、名称、折扣、返利
 */
public class DiscountHolder {

	private final View contentView;
	private final ImageView icon;
	private final TextView name;
	private final TextView discount;
	private final TextView fanli;

	public DiscountHolder() {
		contentView = View.inflate(x.app(), R.layout.holder_discount, null);
		icon = (ImageView) contentView.findViewById(R.id.icon);
		name = (TextView) contentView.findViewById(R.id.name);
		discount = (TextView) contentView.findViewById(R.id.discount);
		fanli = (TextView) contentView.findViewById(R.id.fanli);
		// The tag lets an adapter recover this holder from a reused row.
		contentView.setTag(this);
	}

	public void setData(AppInfo appInfo, int position, Activity activity) {
		MCUtils.fillImage(icon, appInfo.iconurl);
		name.setText(appInfo.name);
		// A discount value of 8 displays as 8折; the number is not reformatted.
		discount.setText(appInfo.discount + "折");
		// A rebate of 5 displays as 返利5%.
		fanli.setText("返利" + appInfo.fanli + "%");
	}

	public View getContentView() {
		return contentView;
	}
}
