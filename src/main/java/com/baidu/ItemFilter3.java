/*
 * Predicate over BaseMessage subtypes, answered per item by test.
 */
package com.baidu;

public interface ItemFilter3<T extends BaseMessage> {
    boolean test(T t);
}
