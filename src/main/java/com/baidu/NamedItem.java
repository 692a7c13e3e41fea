/*
 * Declares a single accessor that returns an item's name as a string.
 */
package com.baidu;

public interface NamedItem {
    String getName();
}
