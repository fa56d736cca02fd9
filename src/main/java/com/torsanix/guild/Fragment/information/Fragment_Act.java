/*
 * Article list that requests type "3", the activity articles, and otherwise behaves like
 * Fragment_Information.
 */
package com.torsanix.guild.Fragment.information;

/**
 * 活动页
 */
public class Fragment_Act extends Fragment_Information {

	@Override
	protected String type() {
		return "3";
	}
}
