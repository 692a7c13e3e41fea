/*
 * Declares a class whose constructor takes two ints and stores nothing.
 */
package com.baidu;

public class IntPair2 {
    public IntPair2(int i, int i2) {
    }
}
