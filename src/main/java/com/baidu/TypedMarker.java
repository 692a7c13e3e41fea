/*
 * Declares an empty generic marker interface with a type parameter.
 */
package com.baidu;

public interface TypedMarker<T> {
}
