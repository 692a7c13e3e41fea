/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.baidu;

public interface EmptyMarker18 {
}
