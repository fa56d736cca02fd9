/*
 * Calls the subclass's initView right after the framework's onCreate, before any later subclass
 * onCreate code.
 */
package com.torsanix.guild.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	public abstract void initView();
}
