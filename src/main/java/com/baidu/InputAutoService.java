package com.baidu;

/**
 * The input-auto service, looked up through {@link ServiceLocator2}: while enabled it is fed the
 * decrypted stream stats data.
 */
public interface InputAutoService {
    boolean isEnabled();

    void feed(byte[] buffer);
}
