package com.baidu.simeji;

import android.app.Application;

import com.baidu.AppHolder;

/**
 * Entry of the Simeji-derived modules to the running application. The application is the one
 * that AppHolder holds, so both see the same object.
 */
public final class CommomApplication {

    private CommomApplication() {
    }

    /** The running application; throws IllegalStateException before AppHolder.init. */
    public static Application getInstance() {
        return AppHolder.getApplication();
    }
}
