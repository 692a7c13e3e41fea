/*
 * Declares an empty interface with no methods for classes to implement.
 */
package com.baidu;

public interface MarkerInterface10 {
}
