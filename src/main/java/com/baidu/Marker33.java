/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package com.baidu;

public interface Marker33 {
}
