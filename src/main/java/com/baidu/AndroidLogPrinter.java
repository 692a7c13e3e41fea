/*
 * Forwards each log call unchanged to Android's Log.println with the given priority, tag and
 * message.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AndroidLogPrinter implements Logger16 {
	@Override
	public void log(int priority, String tag, String message) {
		AppMethodBeat.i(41319);
		Log.println(priority, tag, message);
		AppMethodBeat.o(41319);
	}
}
