/*
 * Callback that HomeGameHolder fires after it hands a game to the system to install or open.
 */
package com.torsanix.guild.manager;

import com.torsanix.bean.AppInfo;

/**
 * 交给系统安装或打开了一个游戏：回到页面时再查它的安装状态
 */
public interface ApplicationObserver {

	void onApplicationStateChanged(AppInfo info);
}
