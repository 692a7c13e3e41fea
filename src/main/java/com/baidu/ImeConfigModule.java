package com.baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's {@link AppConfigHolder} module: the environment facts of this build, read from the
 * installed package, and the skin service.
 */
public class ImeConfigModule implements AppConfigHolder, EnvironmentService {
    private final Context context;
    /** The keyboard's skin service: one instance, also registered under SkinService itself. */
    private final SkinService skinService = new SkinManagerImpl();

    public ImeConfigModule(Context context) {
        this.context = context;
    }

    @Override
    public EnvironmentService getEditService() {
        return this;
    }

    @Override
    public EnvironmentService getEnvironment() {
        return this;
    }

    @Override
    public SkinService getSkinService() {
        return skinService;
    }

    /** The installed package's version name; null when the package can't be read. */
    @Override
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The build knows no test servers: it runs against the formal ones. */
    @Override
    public boolean isTestEnv() {
        return false;
    }

    @Override
    public boolean isFormalEnv() {
        return true;
    }

    /** Whether the installed package is debuggable. */
    @Override
    public boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Logging follows the debug build. */
    @Override
    public boolean isLogEnabled() {
        return isDebug();
    }

    /**
     * The build carries no platform code of its own: null, so that the user agent takes the
     * manifest's "platcode" meta-data (AppInitializer.buildUserAgent).
     */
    @Override
    public String getPlatformCode(Context context) {
        return null;
    }
}
