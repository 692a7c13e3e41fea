package com.baidu;

/**
 * 声明 M poll(); 方法
 */
public interface Pollable<M> {
    /**
     * Returns the next item. What an empty source returns is left to each implementation.
     */
    M poll();
}
