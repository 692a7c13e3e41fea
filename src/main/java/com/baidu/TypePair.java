/*
 * Empty generic interface with two type parameters and no methods.
 */
package com.baidu;

public interface TypePair<T1, T2> {
}
