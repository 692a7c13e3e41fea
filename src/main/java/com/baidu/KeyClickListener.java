package com.baidu;

/**
 * A part registered with the ACS accessibility client ({@link AcsClient#register}) that is told of
 * the errors the service meets, each with its code and a message.
 */
public interface KeyClickListener {

    /** The service met the error of the given code. */
    void onError(int code, String message);
}
