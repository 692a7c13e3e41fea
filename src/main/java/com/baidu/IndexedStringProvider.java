/*
 * Looks up a String by an int index through getString.
 */
package com.baidu;

public interface IndexedStringProvider {
    String getString(int i);
}
