/*
 * Single-method interface that supplies a short value when asked.
 */
package com.baidu;

public interface ShortSupplier {
    short getShortValue();
}
