package com.baidu;

import rx.functions.Function;

/**
 * call takes no arguments and returns nothing.
 */
public interface VoidAction extends Function {
    void call();
}
