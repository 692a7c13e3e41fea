package com.baidu.input.shopbase.domain;

/**
 * A payment that did not succeed: its result code and the message shown to the user.
 */
public class PayException extends Exception {
    public final int code;

    public PayException(int code, String message) {
        super(message);
        this.code = code;
    }
}
