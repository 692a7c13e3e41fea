/*
 * Anything that can report its name as a String.
 */
package com.baidu;

public interface Named2 {
    String getName();
}
