/*
 * Implements EmptyMarker4; its constructor takes a CallSiteRegistry and ignores it.
 */
package com.baidu;

public class DefaultEmptyMarker implements EmptyMarker4 {
    public DefaultEmptyMarker(CallSiteRegistry callSiteRegistry) {
    }
}
