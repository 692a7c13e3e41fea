/*
 * Declares no members, so implementing it adds a type and nothing else.
 */
package com.baidu;

public interface EmptyMarker17 {
}
