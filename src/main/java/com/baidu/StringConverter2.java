/*
 * Turns an int value and a byte position into a string.
 */
package com.baidu;

public interface StringConverter2 {
    String convert(int value, byte pos);
}
