package com.baidu;

/**
 * The source that a live picture's helper hands a template's path to.
 */
public interface Provider3 {
}
