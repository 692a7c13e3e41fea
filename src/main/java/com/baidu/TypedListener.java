/*
 * Adds no methods to BaseCallback2; it only gives that contract another type.
 */
package com.baidu;

public interface TypedListener extends BaseCallback2 {}
