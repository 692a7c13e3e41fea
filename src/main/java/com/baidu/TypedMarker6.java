/*
 * Empty generic interface with one type parameter and no members.
 */
package com.baidu;

public interface TypedMarker6<T> {
}
