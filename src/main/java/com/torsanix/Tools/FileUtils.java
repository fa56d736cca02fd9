/*
 * Returns the application's cache directory through the xUtils application context.
 */
package com.torsanix.Tools;

import org.xutils.x;

import java.io.File;

public class FileUtils {

	public static File getCacheDir() {
		return x.app().getCacheDir();
	}
}
