/*
 * Declares checking and removing entries by key and reading a token string.
 */
package com.baidu;

public interface StorageAccess {

    boolean containsKey(String key);

    void remove(String key);

    String getToken();
}
