/*
 * Shows a short toast through the xUtils application context.
 */
package com.mc.developmentkit.utils;

import android.widget.Toast;

import org.xutils.x;

public class ToastUtil {

	public static void showToast(String text) {
		Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
	}
}
