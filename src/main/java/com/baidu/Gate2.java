/*
 * Exposes a single boolean query, isReady, taking no arguments.
 */
package com.baidu;

public interface Gate2 {
    boolean isReady();
}
