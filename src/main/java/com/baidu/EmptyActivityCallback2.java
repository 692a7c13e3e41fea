/*
 * Implements ActivityCallback with an onActivityReady that does nothing.
 */
package com.baidu;

import android.app.Activity;

public final class EmptyActivityCallback2 implements ActivityCallback {
    @Override // com.baidu.ActivityCallback
    public void onActivityReady(Activity activity) {
    }
}
