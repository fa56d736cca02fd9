/*
 * Small view helpers. One looks up the logged-in user, one sizes a ListView to the total height of
 * its rows, and one loads images with Glide while keeping each view's original drawable as the
 * placeholder.
 */
package com.mc.developmentkit.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;

public class MCUtils {

	public static UserInfo LoginUser() {
		return Utils.getLoginUser();
	}

	/**
	 * 让ListView显示全部行（放在ScrollView里时）
	 */
	public static void calculateListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		// Each row is measured at most as wide as the list, with unconstrained height, so it
		// reports its natural height.
		int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(width, View.MeasureSpec.UNSPECIFIED);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers fall only between rows, so 3 rows add two divider heights; an empty adapter
		// gives a height of 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * 加载网络图片；加载中和没有图片时留着布局里的默认图
	 */
	public static void fillImage(ImageView imageView, String url) {
		// The first call stores the layout's drawable under this tag, so later calls on the same
		// view reuse it as the placeholder instead of whatever image Glide put there before.
		if (imageView.getTag(R.id.default_picture) == null) {
			imageView.setTag(R.id.default_picture, new Drawable[]{imageView.getDrawable()});
		}
		Drawable picture = ((Drawable[]) imageView.getTag(R.id.default_picture))[0];
		Glide.with(imageView.getContext()).load(url).placeholder(picture).into(imageView);
	}
}
