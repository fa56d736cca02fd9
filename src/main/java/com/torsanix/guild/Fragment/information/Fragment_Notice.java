/*
 * Article list that requests type "2", the notices, and otherwise behaves like
 * Fragment_Information.
 */
package com.torsanix.guild.Fragment.information;

/**
 * 公告页
 */
public class Fragment_Notice extends Fragment_Information {

	@Override
	protected String type() {
		return "2";
	}
}
