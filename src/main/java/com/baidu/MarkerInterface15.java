/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.baidu;

public interface MarkerInterface15 {
}
