package com.baidu;

/**
 * The base of the styles; a style that changes nothing uses it as it is.
 */
public class BaseStyle {
}
