/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu;

public class Placeholder4 {}
