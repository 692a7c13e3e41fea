/*
 * Declares five logging methods, each taking a tag string and a message string.
 */
package com.baidu;

public abstract interface Logger8 {
	public abstract void a(String tag, String msg);

	public abstract void e(String tag, String msg);

	public abstract void i(String tag, String msg);

	public abstract void v(String tag, String msg);

	public abstract void w(String tag, String msg);

}
