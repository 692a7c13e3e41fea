/*
 * Declares an empty marker interface that has no members.
 */
package com.baidu;

public interface Marker3 {
}
