/*
 * Declares a subtype of ToolbarMarkerBase that adds no members of its own.
 */
package com.baidu;

public abstract interface ToolbarMarker extends ToolbarMarkerBase
{
}
