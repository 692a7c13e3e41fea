package com.baidu;

/**
 * Marker interface.
 */
public interface Marker7 {}
