/*
 * Game introduction tab. It fills the introduction text, the feature text and one screenshot per
 * URL from the appInfo already held by the hosting GameDetActivity, with no network request of its
 * own.
 */
package com.torsanix.guild.Fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.developmentkit.utils.MCUtils;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.GameDetActivity;

/**
 * 游戏简介：介绍、特色和截图，来自详情页已取得的游戏详情
 */
public class GameDetIntroductionFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gamedet_intro, null);
		AppInfo info = ((GameDetActivity) getActivity()).appInfo;
		((TextView) view.findViewById(R.id.introduce)).setText(info.introduce);
		((TextView) view.findViewById(R.id.features)).setText(info.features);
		LinearLayout jietu = (LinearLayout) view.findViewById(R.id.jietu);
		for (String url : info.jietu) {
			// Inflated with the row as parent but not attached, so the item's XML layout params
			// apply; it is added explicitly below.
			ImageView image = (ImageView) inflater.inflate(R.layout.item_jietu, jietu, false);
			// fillImage keeps the item layout's default drawable as the placeholder while each
			// screenshot loads.
			MCUtils.fillImage(image, url);
			jietu.addView(image);
		}
		return view;
	}
}
