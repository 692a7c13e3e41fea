/*
 * getFloat always fails with NullPointerException, since throw null throws one, so a subclass must
 * override it.
 */
package com.baidu;

public class FloatSource3 {
    public float getFloat() {
        throw null;
    }
}
