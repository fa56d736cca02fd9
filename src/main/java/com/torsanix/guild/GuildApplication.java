/*
 * Passes the application to x.Ext.init once, when the process starts, before any screen is
 * created.
 */
package com.torsanix.guild;

import android.app.Application;

import org.xutils.x;

public class GuildApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
	}
}
