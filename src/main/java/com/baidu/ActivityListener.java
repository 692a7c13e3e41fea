/*
 * Receives a host Activity when it is ready, integer status changes, and result-coded events.
 */
package com.baidu;

import android.app.Activity;

public interface ActivityListener {
	
	void onActivityReady(Activity activity);

	void onStatusChanged(int status);

	void onActivityEvent(int resultCode, Activity activity);

}
