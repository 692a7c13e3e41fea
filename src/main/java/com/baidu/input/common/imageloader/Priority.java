package com.baidu.input.common.imageloader;

/**
 * Load priority of an image request, from the most urgent to the least. The image loader maps each
 * value to the matching priority of the underlying loader.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
