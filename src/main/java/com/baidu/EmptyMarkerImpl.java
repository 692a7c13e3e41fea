/*
 * Stateless, no-argument implementation of EmptyMarker19 with no members of its own.
 */
package com.baidu;

public class EmptyMarkerImpl implements EmptyMarker19 {
    public EmptyMarkerImpl() {
    }
}
