/*
 * Declares debug broadcast action strings that share one action prefix, together with a broadcast
 * receiver whose onReceive returns without reading the intent or the context.
 */
package com.baidu.simeji.developer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeveloperReceiver extends BroadcastReceiver {

    /**
     * Evaluates to "DeveloperReceiver", the simple class name.
     */
    public static final String TAG = DeveloperReceiver.class.getSimpleName();
    public static final String ACTION_SET_TIME_TRACKER_LOG = "com.baidu.simeji.debug.action.SET_TIME_TRACKER_LOG";
    public static final String ACTION_SET_DEBUG_LOG = "com.baidu.simeji.debug.action.SET_DEBUG_LOG";
    public static final String ACTION_SET_FRAME_LOG = "com.baidu.simeji.debug.action.SET_FRAME_LOG";
    public static final String ACTION_CLEAR_LEARN = "com.baidu.simeji.debug.action.CLEAR_LEARN";
    public static final String ACTION_SET_DEVELOPER_OPTION = "com.baidu.simeji.debug.action.SET_DEVELOPER_OPTION";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
