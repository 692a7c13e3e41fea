/*
 * Contract for requesting permissions with an app context, reporting through a callback.
 */
package com.baidu;

import android.content.Context;

public interface PermissionRequester2 {
    void requestPermissions(Context appContext, String[] permissions, ResultCallback19 callback);
}
