package com.baidu;

/**
 * An item handed to {@link ItemLoadCallback} once a load finishes.
 */
public interface LoadedItem {
}
