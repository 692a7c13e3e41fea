/*
 * Empty marker interface; implementing it requires no methods at all.
 */
package com.baidu;

public interface Listener2 {}
