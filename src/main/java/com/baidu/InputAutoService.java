package com.baidu;

/**
 * The input-auto service, looked up through {@link ServiceLocator2}: while enabled it is fed the
 * decrypted stream stats data. None is registered in this build, so the lookup finds none.
 */
public interface InputAutoService {
    boolean isEnabled();

    void feed(byte[] buffer);
}
