package com.baidu.input.noti.impl.exception;

/**
 * A notice centre request made while another one is still running.
 */
public class ConcurrencyNotiCenterException extends Exception {
    public ConcurrencyNotiCenterException(String message) {
        super(message);
    }
}
