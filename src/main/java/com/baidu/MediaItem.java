/*
 * Describes a keyed media item with a URL, a width, a height and a validity check.
 */
package com.baidu;

public interface MediaItem {
    String getKey();

    String getUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
