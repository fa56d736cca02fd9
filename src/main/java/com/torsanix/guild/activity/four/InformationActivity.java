/*
 * Sets up the news screen: a title bar with back button, and a pager whose InformationAdapter
 * pages are linked to the radio-group tabs.
 */
package com.torsanix.guild.activity.four;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.InformationAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.manager.TitleManger;

/**
 * 资讯：资讯、公告、活动三页
 */
public class InformationActivity extends BaseFragmentActivity {

	@Override
	public void initView() {
		setContentView(R.layout.activity_information);
		Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
		TitleManger titleManger = TitleManger.getInsetance();
		titleManger.setContext(this);
		titleManger.setBack();
		titleManger.setTitle("资讯");
		ViewPager vp = (ViewPager) findViewById(R.id.vp);
		// The adapter is attached at once, without waiting for any request, and before the tabs
		// are bound to the pager.
		vp.setAdapter(new InformationAdapter(getSupportFragmentManager()));
		Utils.bindTabs((RadioGroup) findViewById(R.id.group), vp);
	}
}
