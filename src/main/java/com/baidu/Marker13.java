package com.baidu;

/**
 * An empty interface; implementing it adds no methods or obligations.
 */
public interface Marker13 {}
