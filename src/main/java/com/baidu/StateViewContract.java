package com.baidu;

/**
 * The contract of a view that shows one of its states (content, empty, error).
 */
public interface StateViewContract {
}
