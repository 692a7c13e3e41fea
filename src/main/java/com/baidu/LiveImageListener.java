package com.baidu;

/**
 * Told how making a live picture goes: loading, the template applied, canceled, failed.
 */
public interface LiveImageListener {
    /** The picture's material is ready and applied. */
    void onLiveImageApplied();

    /** The first source is being loaded. */
    void onLiveImageLoading();

    /** The second source is being loaded. */
    void onLiveImageCountDown();

    /** The picture is being processed. */
    void onLiveImagePrepare();

    /** The adjustment of the picture was canceled. */
    void onLiveImageReset();

    /** The picture's adjustment is shown. */
    void onLiveImageStart();

    /** The live picture is finished: the chosen materials go until it is applied again. */
    void onLiveImageExit();

    /** A preview covers the panel: the maker's panel and popups close. */
    void onLiveImageClose();

    /** The selection changes to the given index (0: none). */
    void onLiveImageResult(int result);

    void onLiveImageCancel(boolean clear);

    void onLiveImageError(int errorType);

    void hideLoading();
}
