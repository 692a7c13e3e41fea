/*
 * Empty interface; implementing it adds no methods or state to a type.
 */
package com.baidu;

public interface Marker8 {
}
