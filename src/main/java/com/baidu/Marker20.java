package com.baidu;

/**
 * Marker interface without members.
 */
public interface Marker20 {
}
