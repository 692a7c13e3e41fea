/*
 * Empty generic interface: implementing it requires no methods, and R is never used.
 */
package com.baidu;

public interface Function3<R> {
}
