package com.baidu;

/**
 * Told of the shop launcher's lifecycle: the launcher's lifecycle delegate hands each step to
 * every observer that the launcher's manager holds.
 */
public interface LauncherObserver {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onCleanup();

    void onTrimMemory();
}
