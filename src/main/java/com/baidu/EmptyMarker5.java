/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.baidu;

public interface EmptyMarker5 {
}
