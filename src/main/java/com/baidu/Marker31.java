/*
 * Declares no members; implementing it adds no methods to a type.
 */
package com.baidu;

public interface Marker31 {
}
