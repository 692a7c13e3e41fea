/*
 * A showable layer that reports whether it is showing and whether it is active.
 */
package com.baidu;

import android.content.Context;

public interface ImeLayerA {
	void show(Context context);

	boolean isShowing();

	void dismiss();

	boolean isActive();
}
