/*
 * Callback that reports a thumbnail item together with whether it is now selected.
 */
package com.baidu;

public interface StateListener2 {
    void onStateChanged(ThumbnailItem thumbnailItem, boolean selected);
}
