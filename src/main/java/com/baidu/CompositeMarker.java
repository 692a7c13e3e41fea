/*
 * Empty interface that only inherits ExtendedCallback3 and adds no members of its own.
 */
package com.baidu;

public interface CompositeMarker extends ExtendedCallback3 {
}
