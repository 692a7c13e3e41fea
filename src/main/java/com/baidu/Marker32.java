/*
 * Declares no members, so implementing it adds only the type itself.
 */
package com.baidu;

public interface Marker32 {
}
