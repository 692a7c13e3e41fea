/*
 * Marker implementation whose constructor takes a call-site registry and ignores it.
 */
package com.baidu;

public class EmptyConfig implements EmptyMarker4 {
    public EmptyConfig(CallSiteRegistry callSiteRegistry) {}
}
