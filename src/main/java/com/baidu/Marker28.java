/*
 * Empty interface with no methods; it only supplies a type.
 */
package com.baidu;

public interface Marker28 {}
