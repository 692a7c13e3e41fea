/*
 * Single-method callback that receives an Activity through onActivityReady.
 */
package com.baidu;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityReady(Activity activity);
}
