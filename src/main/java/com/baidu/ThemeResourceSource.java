package com.baidu;

import android.content.Context;
import android.graphics.Rect;

public interface ThemeResourceSource {

    /**
     * A load reports either an int result or a path string through this callback.
     */
    public interface ResourceCallback {
        void onIntResult(int value);

        void onStringResult(String path);
    }

    void applyResource(String context, String resourceName, int width, int height);

    int findResource(String resourceName, String fileName, int offsetX, int offsetY);

    int getResourceId(String fileName);

    boolean hasResource(String fileName);

    /**
     * Asynchronous: the result arrives through callback, not a return value.
     */
    void loadResourceAsync(String skinPath, String resourceName, int width, int height, int containerId, int containerId2, int offsetX, int offsetY, ResourceCallback callback);

    void loadSkinArea(Context context, String skinPath, Rect target);
    /** Whether the picture at the share url is in the user's collection. */
    boolean isCollected(String shareUrl);

    /**
     * Adds the picture (found by the search word) to the collection; the result code is 0 on
     * success, another code says why it failed (e.g. the collection is full).
     */
    int addCollection(String searchWord, String shareUrl, int width, int height);

    /** Removes the picture from the collection; 0 on success. */
    int removeCollection(String shareUrl);
}
