package com.baidu;

/**
 * call takes no arguments and returns nothing.
 */
public interface VoidAction extends Function32 {
    void call();
}
