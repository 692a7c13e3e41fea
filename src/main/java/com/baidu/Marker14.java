package com.baidu;

/**
 * An empty marker interface with no members.
 */
public interface Marker14 {
}
