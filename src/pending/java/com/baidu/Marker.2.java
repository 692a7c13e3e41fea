package com.baidu;

/**
 * Declares no members, so any class may implement it as a tag.
 */
public interface Marker {
}
