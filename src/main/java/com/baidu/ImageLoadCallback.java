package com.baidu;

import com.baidu.input.common.imageloader.ImageType;

import java.io.File;

/**
 * Hears how a load of an image as a file ended: the file with its detected image type, or failure.
 */
public interface ImageLoadCallback {
    void onImageReady(File file, ImageType imageType);

    void onImageFailed();

    /** The load has started (before its result); nothing to do by default. */
    default void onLoading() {
    }
}
