/*
 * Contract for a component that is set up with an app context and two callbacks, maps strings to
 * int ids, tests intents and activities, and receives activity resume and pause events.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ActivityRouter {
    void initialize(Context appContext, VoidAction action, VoidAction voidAction);

    int resolveId(String str);

    boolean handlesIntent(Intent intent);

    boolean shouldIntercept(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
