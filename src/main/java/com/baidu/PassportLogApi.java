package com.baidu;

/**
 * The account library's logger.
 */
public interface PassportLogApi {
}
