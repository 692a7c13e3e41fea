package com.baidu;

/**
 * The base of the listeners that the skin makers call back.
 */
public interface BaseListener {
}
