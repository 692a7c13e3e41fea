/*
 * Declares a single getSize method for objects that report a count.
 */
package com.baidu;

public interface Countable {

    int getSize();
}
