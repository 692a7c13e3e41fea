/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.baidu;

public class EmptyHolder {}
