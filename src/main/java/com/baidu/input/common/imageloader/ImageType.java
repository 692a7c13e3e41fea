package com.baidu.input.common.imageloader;

/**
 * Kind of a loaded image file: an animated GIF, any other still image, or not known yet.
 */
public enum ImageType {
    GIF,
    IMAGE,
    UNKNOWN
}
