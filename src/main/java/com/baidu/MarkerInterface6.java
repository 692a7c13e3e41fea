/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.baidu;

public interface MarkerInterface6 {
}
