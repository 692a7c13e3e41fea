package com.baidu;

import java.util.List;

/**
 * The emotion share service (ShareModule2, reached through ModuleManager2): shares an emotion
 * file or link into the current host app, as text, image, gif or video by its share type, or a
 * list of images, and closes the share panel it may have opened.
 */
public interface EmotionCacheService {
    /** Shares {@code rawUri} with the share type {@code shareMode}; same as shareWithText without text. */
    void share(String rawUri, int shareMode, int[] imageSize, ShareCallback shareCallback);

    /** Shares {@code rawUri}; {@code attribution} is the initial text of the share panel. */
    void shareWithText(String rawUri, int shareMode, int[] imageSize, String attribution, ShareCallback shareCallback);

    /** Shares several image files at once. */
    void shareImages(List<String> fileUris, int[] imageSize, String shareText, ShareCallback shareCallback);

    /** Shares {@code rawUri} with the share type {@code shareType}; {@code quality} is the panel's mode. */
    void shareWithMode(String rawUri, int shareType, int quality, int[] imageSize, ShareCallback shareCallback);

    /** Closes the share panel of the last share. */
    void dismiss();
}
