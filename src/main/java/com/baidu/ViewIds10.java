/*
 * Groups integer view id constants. The eight inline-initialised ids are constant variables that
 * can label switch cases; the three vbutton ids are assigned in the static block, so they are not
 * constant variables.
 */
package com.baidu;

public final class ViewIds10
{
	
	public static final int download = 2131362727;
	public static final int fill = 2131362856;
	public static final int none = 2131363785;
	public static final int size_l = 2131364750;
	public static final int size_m = 2131364751;
	public static final int size_s = 2131364752;
	public static final int size_xl = 2131364754;
	public static final int stroke = 2131364855;
	public static final int vbutton_icon;
	public static final int vbutton_sub_title;
	public static final int vbutton_title;
	
	static
	{
		vbutton_icon = 2131365422;
		vbutton_sub_title = 2131365423;
		vbutton_title = 2131365424;
	}
}
