package com.baidu;

/**
 * The value that an {@link ObjectHolder} holds (its provider makes a {@link CCLogProvider}).
 */
public interface ObjectItem {
}
