package com.blankj.utilcode.util;

import android.widget.Toast;

import org.xutils.x;

/**
 * Stand-in for AndroidUtilCode's ToastUtils, which Maven Central does not serve in a version that has
 * showShortToast(CharSequence): the one member the app calls, a short toast on the application context.
 */
public class ToastUtils {

	public static void showShortToast(CharSequence text) {
		Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
	}
}
