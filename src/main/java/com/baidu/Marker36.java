/*
 * Declares an empty interface with no methods or constants.
 */
package com.baidu;

public interface Marker36 {}
