/*
 * Declares an empty interface that has no methods and serves only as a type.
 */
package com.baidu;

public interface EmptyMarker19 {
}
