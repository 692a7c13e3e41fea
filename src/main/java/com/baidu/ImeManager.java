package com.baidu;

/**
 * Looks at a link before it is opened: true when it took the link (opened it itself), false to
 * leave it to the default handling.
 */
public interface ImeManager {
    boolean removeIfPresent(String url);
}
