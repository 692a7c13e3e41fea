package com.baidu;

/**
 * Empty marker interface carrying a type parameter.
 */
public interface TypedMarker4<T> {

}
