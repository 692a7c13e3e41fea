/*
 * Empty interface with no members, usable only as a marker type.
 */
package com.baidu;

public interface Marker21 {
}
