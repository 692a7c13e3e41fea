/*
 * Declares one method, isAvailable, which reports whether something is available.
 */
package com.baidu;

public interface Checkable2 {
    boolean isAvailable();
}
