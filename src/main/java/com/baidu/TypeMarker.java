/*
 * Generic tag interface with no members, carrying only the type T.
 */
package com.baidu;

public interface TypeMarker<T> {}
