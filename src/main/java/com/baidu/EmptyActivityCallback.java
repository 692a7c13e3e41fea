/*
 * An ActivityCallback whose onActivityReady ignores the activity it receives.
 */
package com.baidu;

import android.app.Activity;

public final class EmptyActivityCallback implements ActivityCallback {
    @Override
    public void onActivityReady(Activity activity1) {
    }
}
