package com.baidu;

import android.app.Application;
import android.content.Context;

/**
 * A piece of start-up work that needs the application context. {@link #init} hands the
 * application to the app-wide holders when a screen opens before they have it.
 */
public interface ContextInitializer {

    /** Runs this piece of start-up work. */
    void initialize(Context context);

    /** Makes sure the app-wide holder has the application; does nothing once it has one. */
    static void init(Context context) {
        if (AppConfig3.getApplication() == null && context != null
                && context.getApplicationContext() instanceof Application) {
            AppConfig3.setApplication((Application) context.getApplicationContext());
        }
    }
}
