package com.baidu;

/**
 * The presenter behind a module download screen: the screen asks it to start or cancel the
 * download, and tells it when it is dismissed, left with back, or destroyed.
 */
public interface ArLoadingPresenter {
    boolean isDownloading();

    void startDownload();

    void cancelDownload();

    /** Called when the screen is dismissed. */
    void onViewDismissed();

    /** Called when the user leaves the screen with its back control. */
    void onBack();

    /** Releases the presenter; a running download is stopped. */
    void destroy();
}
