package com.baidu;

/**
 * Marks a toolbar type; it declares no members.
 */
public interface ToolbarMarkerBase {
}
