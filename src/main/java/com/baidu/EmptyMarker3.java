/*
 * Declares an empty marker interface; implementing it adds no methods or behavior.
 */
package com.baidu;

public abstract interface EmptyMarker3 {}
