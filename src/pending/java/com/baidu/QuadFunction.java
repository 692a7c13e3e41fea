package com.baidu;

/**
 * Function type with four type parameters; declares no methods of its own.
 */
public interface QuadFunction<T1, T2, T3, T4> extends LambdaType {
}
