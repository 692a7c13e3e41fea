/*
 * Declares no methods, so implementing it only adds a type.
 */
package com.baidu;

public interface EventMarker {
}
