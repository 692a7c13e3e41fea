package com.baidu;

/**
 * Marks a record that stands for one image shown by the emotion and sticker panels (such as
 * ImageItem), so that lists and popups can hold images of different kinds.
 */
public interface ImageResource {

    /** The picture's thumbnail, a path or URL. */
    String getThumbnail();
}
