/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.baidu;

public interface EmptyMarker23 {
}
