/*
 * Generic single-method contract that hands back a result of type T.
 */
package com.baidu;

public interface CandStateListener<T> {

    T getResult();
}
