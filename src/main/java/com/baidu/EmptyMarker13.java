/*
 * Marker interface with no methods; implementing it adds only a type.
 */
package com.baidu;

public interface EmptyMarker13 {
}
