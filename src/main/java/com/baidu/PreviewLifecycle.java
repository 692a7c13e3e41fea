package com.baidu;

/**
 * The skin editor's preview follows its page: made with it, shown and hidden with it, let go
 * with it.
 */
public interface PreviewLifecycle {
    void onCreate();

    void onResume();

    void onStop();

    void onDestroy();
}
