/*
 * An interface with no members, so implementing it adds no methods.
 */
package com.baidu;

public interface MarkerInterface14 {
}
