/*
 * Declares a single openPage callback taking an Activity and two strings.
 */
package com.baidu;

import android.app.Activity;

public interface ActivityNavigator {
    void openPage(Activity activity, String str, String str2);
}
