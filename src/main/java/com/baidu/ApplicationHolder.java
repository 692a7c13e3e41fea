/*
 * Reads the Application from AppConfig3 once, when the class is first initialized, and hands out
 * that same instance from a static field and getter.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ApplicationHolder {
    public static final Application application;

    static {
        AppMethodBeat.i(46130);
        application = AppConfig3.getApplication();
        AppMethodBeat.o(46130);
    }

    public static final Application getApplication() {
        return application;
    }
}
