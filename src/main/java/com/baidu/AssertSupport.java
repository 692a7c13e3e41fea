/*
 * Holds a shared instance and records whether assertions are enabled for this class.
 */
package com.baidu;

public final class AssertSupport {
    public static final AssertSupport instance = new AssertSupport();
    public static final boolean assertionsEnabled = instance.getClass().desiredAssertionStatus();
}
