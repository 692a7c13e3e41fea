/*
 * Wraps an array as a fixed-size List that is backed by that array.
 */
package com.baidu;

import java.util.Arrays;
import java.util.List;

public class ListUtils2 {
    public static <T> List<T> asList(T[] a) {
        return Arrays.asList(a);
    }
}
