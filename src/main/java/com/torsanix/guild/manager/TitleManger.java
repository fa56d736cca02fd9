/*
 * Shared holder of the current activity: setContext must be called before setBack or setTitle,
 * because both look up views in that activity.
 */
package com.torsanix.guild.manager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torsanix.guild.R;

/**
 * 标题栏：返回键与标题（布局里的 R.id.back / R.id.title）
 */
public class TitleManger {

	private static TitleManger instance;
	private Activity activity;

	public static TitleManger getInsetance() {
		if (instance == null) {
			instance = new TitleManger();
		}
		return instance;
	}

	public void setContext(Activity activity) {
		this.activity = activity;
	}

	public void setBack() {
		// Copied to a local so the listener finishes this activity even if setContext is called
		// again later.
		final Activity current = activity;
		current.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				current.finish();
			}
		});
	}

	public void setTitle(String title) {
		((TextView) activity.findViewById(R.id.title)).setText(title);
	}

	public void setName(String name) {
		setTitle(name);
	}
}
