package com.baidu;

/**
 * Facts about the running build, served by the {@link AppConfigHolder}.
 */
public interface EnvironmentService {

    /**
     * The app's version name, as in "10.2.1".
     */
    String getVersionName();
}
