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

    private static final CommonAppConfig APP_CONFIG = new CommonAppConfig();

    /**
     * Whether this is the app's main process. Worked out once, when the class is first used; when
     * the application or the process name is not known yet it counts as the main process.
     */
    public static boolean sIsMain = isMainProcess();

    private static boolean isMainProcess() {
        try {
            Application application = getInstance();
            String name = com.baidu.simeji.common.util.ProcessUtils.getProcessName(application);
            return name == null || name.equals(application.getPackageName());
        } catch (IllegalStateException notStarted) {
            return true;
        }
    }

    /** The modules' settings, such as the statistics sampling rate. */
    public static CommonAppConfig getAppConfig() {
        return APP_CONFIG;
    }
}
