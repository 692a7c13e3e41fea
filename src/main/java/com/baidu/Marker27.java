/*
 * Declares an empty interface; implementing it adds a type but no methods.
 */
package com.baidu;

public interface Marker27 {
}
