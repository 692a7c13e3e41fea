package com.baidu;

/**
 * 标记interface
 */
public abstract interface MarkerInterface23 {
}
