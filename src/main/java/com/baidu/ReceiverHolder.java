/*
 * unregister removes the static receiver from the application and clears the field, so repeated
 * calls do nothing until receiver is assigned again.
 */
package com.baidu;

import android.content.BroadcastReceiver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 持有全局广播接收器并负责注销
 */
public class ReceiverHolder
{
	public static BroadcastReceiver	receiver;
	
	public static void unregister()
	{
		AppMethodBeat.i(40888);
		if (receiver != null)
		{
			AppConfig3.getApplication().unregisterReceiver(receiver);
			receiver = null;
		}
		AppMethodBeat.o(40888);
	}
	
}
