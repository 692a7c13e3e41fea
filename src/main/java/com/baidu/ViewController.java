/*
 * Lifecycle contract for a controller attached to an Activity with an AdCallback, plus a factory
 * that creates one.
 */
package com.baidu;

import android.app.Activity;

public interface ViewController {

    void attach(Activity activity, AdCallback callback);

    void show();

    void resume();

    void pause();

    void dismiss();

    void destroy();

    interface ControllerProvider {
        ViewController create();
    }
}
