/*
 * Takes four floats in its constructor and keeps no fields.
 */
package com.baidu;

public class FloatRect {
    public FloatRect(float f, float f2, float f3, float f4) {
    }
}
