/*
 * Declares one no-argument reset method for implementers to supply.
 */
package com.baidu;

public interface Resettable {
    void reset();
}
