package com.baidu;

/**
 * What a bitmap load reports beside its result ({@link BitmapLoadCallback}): the url that was
 * loaded and the size of the image. No caller reads it; the loader fills what it knows.
 */
public class ImageLoadInfo {
    /** The url the image came from. */
    public String url;
    /** The width of the loaded image in pixels, 0 when not known. */
    public int width;
    /** The height of the loaded image in pixels, 0 when not known. */
    public int height;

    public ImageLoadInfo() {
    }

    public ImageLoadInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
