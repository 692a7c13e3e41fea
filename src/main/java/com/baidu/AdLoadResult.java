package com.baidu;

/**
 * The type an ad load reports to its listener.
 */
public interface AdLoadResult {
}
