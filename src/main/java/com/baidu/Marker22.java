/*
 * Empty interface with no members, usable only as a type.
 */
package com.baidu;

public interface Marker22 {
}
