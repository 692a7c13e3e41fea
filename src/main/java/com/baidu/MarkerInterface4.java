/*
 * Declares an empty interface that types can implement.
 */
package com.baidu;

public interface MarkerInterface4 {
}
