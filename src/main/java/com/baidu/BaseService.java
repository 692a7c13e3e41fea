package com.baidu;

/**
 * Marker for the program's service contracts (such as the account service {@code AccountService2})
 * that one implementation provides for the whole program.
 */
public interface BaseService {
}
