package com.baidu;

/**
 * What a bitmap load hands to {@link BitmapCallback} beside the bitmap itself.
 */
public class BitmapResult {
}
