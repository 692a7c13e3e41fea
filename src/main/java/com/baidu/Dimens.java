/*
 * Holds two public static int fields that any code can write; both stay zero until set.
 */
package com.baidu;

public class Dimens {
    public static int widthPx, heightPx;
}
