/*
 * Declares no members; implementing it only marks a type.
 */
package com.baidu;

public interface MarkerInterface5 {}
