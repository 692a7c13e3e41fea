/*
 * Declares one boolean query, isOpen, for implementers to answer.
 */
package com.baidu;

public interface Gate {
    boolean isOpen();
}
