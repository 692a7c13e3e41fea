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

    /**
     * Records one usage event of an app: the event code and the package name. The editor's GO
     * action is recorded as 6 and SEARCH as 10 (ImeInputController's enter handling).
     */
    void record(byte event, String packageName);
}
