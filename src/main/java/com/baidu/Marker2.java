/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.baidu;

public interface Marker2 {
}
