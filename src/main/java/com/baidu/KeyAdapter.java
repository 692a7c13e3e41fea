package com.baidu;

/**
 * Maps an int preference id to the String key under which a store keeps its value, so that stores
 * such as {@code SharedPreferencesWrapper} can be read and written by int id.
 */
public interface KeyAdapter {

    /**
     * Returns the String key for the given int id.
     */
    String getKey(int key);
}
