/*
 * Empty interface declaring no methods, usable as a type tag.
 */
package com.baidu;

public interface Marker16 { }
