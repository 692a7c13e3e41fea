/*
 * Generic marker interface with no members using T.
 */
package com.baidu;

public interface TypedMarker2<T> {
}
