/*
 * Static holder for binding state: a weakly held Context, a helper, a bound flag and a
 * ServiceConnection.
 */
package com.baidu;

import android.content.Context;
import android.content.ServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceBinder {
    public static WeakReference<Context> contextRef;
    public static ConfigProvider3 helper;
    public static boolean isBound;
    public static ServiceConnection serviceConnection;
}
