/*
 * Reports the channel ID, which here is always the string "0".
 */
package com.torsanix.Tools;

/**
 * 渠道信息
 */
public class FileUtil {

	/**
	 * 渠道ID，未分包时为0
	 */
	public String getPromoteId() {
		return "0";
	}
}
