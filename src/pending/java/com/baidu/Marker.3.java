package com.baidu;

/**
 * Declares no members; implementing it adds nothing to a type.
 */
public interface Marker {}
