package com.baidu;

/**
 * Facts about the running build, served by the {@link AppConfigHolder}.
 */
public interface EnvironmentService {

    /**
     * The app's version name, as in "10.2.1".
     */
    String getVersionName();

    /** Whether the app runs against the test servers. */
    boolean isTestEnv();

    /** Whether the app runs against the formal (release) servers. */
    boolean isFormalEnv();

    /** Whether this is a debug build. */
    boolean isDebug();

    /** Whether logging is on. */
    boolean isLogEnabled();

    /** The platform code that goes into the user agent, for example the device's platform name. */
    String getPlatformCode(android.content.Context context);
}
