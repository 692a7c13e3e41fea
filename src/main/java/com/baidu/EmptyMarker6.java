/*
 * Declares a marker interface with no methods, so implementing it adds no behavior.
 */
package com.baidu;

public interface EmptyMarker6 {
}
