/*
 * Contract with a single check: whether the implementer's condition currently holds.
 */
package com.baidu;

public interface Checkable3 {
    boolean isSatisfied();
}
