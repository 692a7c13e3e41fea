/*
 * Defines getError, which returns T; T must be a Throwable that also implements this interface.
 */
package com.baidu;

public interface ThrowingSupplier<T extends Throwable & ThrowingSupplier<T>> {
    T getError();
}
