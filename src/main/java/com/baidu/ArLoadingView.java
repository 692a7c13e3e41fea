package com.baidu;

/**
 * The view side of a module download screen (e.g. ArDownloadLoadingView): the presenter tells it
 * what to show while the module is offered, downloads, fails, is cancelled or is done.
 */
public interface ArLoadingView {
    /** Shows the offer to download the module; isUpdate picks the texts of an update. */
    void showModuleHint(boolean isUpdate);

    void showDownloadStart();

    /** progress is the fraction done, from 0 to 1. */
    void updateProgress(float progress);

    void showDownloadSuccess();

    void showDownloadFailed();

    void showDownloadCanceled();
}
