/*
 * Declares a single boolean query, isAvailable, for implementers to answer.
 */
package com.baidu;

public interface Availability {
    boolean isAvailable();
}
