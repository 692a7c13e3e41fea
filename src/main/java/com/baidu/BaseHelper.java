package com.baidu;

/**
 * Common base of the program's view helper classes (such as {@code TextStyleHelper}); it holds no
 * state of its own.
 */
public class BaseHelper {
}
