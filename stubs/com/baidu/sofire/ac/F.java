/*
 * Stand-in for com.baidu.sofire.ac.F, the entry of Baidu's security SDK ("sofire"), which is not
 * available. It hands out the SDK's private preferences, kept here in the app's own preferences file.
 */
package com.baidu.sofire.ac;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in: the security SDK's entry, holding only its private preferences. */
public class F {
    private static final F INSTANCE = new F();

    public static F getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPlatformPrivateSharedPreferences(Context context) {
        return context.getSharedPreferences("sofire_platform_private", Context.MODE_PRIVATE);
    }
}
