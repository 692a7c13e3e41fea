package com.baidu;

/**
 * Declares no members; a type implementing it gains only the marker.
 */
public interface MarkerInterface19 {
}
