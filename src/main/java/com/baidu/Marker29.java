package com.baidu;

/**
 * Marker interface with no members.
 */
public interface Marker29 {
}
