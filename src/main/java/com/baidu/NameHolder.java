/*
 * Declares a single accessor for an object's name as a string.
 */
package com.baidu;

public interface NameHolder {
    String getName();
}
