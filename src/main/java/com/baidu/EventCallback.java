package com.baidu;

/**
 * Receives events as a type tag plus its string data.
 */
public interface EventCallback
{
	/**
	 * 事件回调
	 *
	 * @param tag   事件类型
	 * @param value 事件数据
	 */
	void dispatch(String tag, String value);
}
