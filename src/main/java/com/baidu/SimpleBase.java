package com.baidu;

/**
 * The base of {@link SimpleSubclass}; it holds no members.
 */
public class SimpleBase {
}
