package com.baidu;

/**
 * Records how the keyboards are used ({@code ImeGlobal.layoutHolder}); the app switches it on at
 * launch while the usage option (1815) is on.
 */
public interface UsageRecorder {

    /** Starts or stops recording. */
    void setEnabled(boolean enabled);

    /** The packages of the cloud list that the recorder holds (the clipboard asks whether an app is in it). */
    java.util.Set<String> getPackageNames();
}
