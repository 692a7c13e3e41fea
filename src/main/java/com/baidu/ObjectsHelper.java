/*
 * Null-tolerant equals and hash that use java.util.Objects from API 19 on and equivalent code
 * before it.
 */
package com.baidu;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

/**
 * Compatible to Android Objects.class usage.
 */
public class ObjectsHelper {

    public static boolean equalsCompat(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        } else {
            // Same result as Objects.equals: true for one reference or two nulls, else
            // a.equals(b).
            return (a == b) || (a != null && a.equals(b));
        }
    }

    public static int hashCompat(Object... values) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(values);
        } else {
            // Objects.hash delegates to Arrays.hashCode, so both branches agree.
            return Arrays.hashCode(values);
        }
    }
}
