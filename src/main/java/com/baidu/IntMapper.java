/*
 * Declares a single int-to-int mapping function for implementers or lambdas.
 */
package com.baidu;

public interface IntMapper {
    int map(int i);
}
