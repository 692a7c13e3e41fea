/*
 * The constructor takes a width and a height, and the class keeps no fields.
 */
package com.baidu;

public class Size2 {
    public Size2(float width, float height) {
    }
}
