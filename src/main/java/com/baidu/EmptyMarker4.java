/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.baidu;

public interface EmptyMarker4 {
}
