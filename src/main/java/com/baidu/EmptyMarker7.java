/*
 * Declares no members, so implementing it adds no methods.
 */
package com.baidu;

public interface EmptyMarker7 {
}
