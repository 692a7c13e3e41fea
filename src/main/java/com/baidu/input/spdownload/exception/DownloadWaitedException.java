package com.baidu.input.spdownload.exception;

/**
 * Thrown by a running download part when its download was put back to wait; the part stops and hands the
 * exception to its listener.
 */
public class DownloadWaitedException extends Exception {
    public DownloadWaitedException() {
        super("download put back to wait");
    }
}
