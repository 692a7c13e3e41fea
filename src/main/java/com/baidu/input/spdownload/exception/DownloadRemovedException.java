package com.baidu.input.spdownload.exception;

/**
 * Thrown by a running download part when its download was removed; the part stops and hands the
 * exception to its listener.
 */
public class DownloadRemovedException extends Exception {
    public DownloadRemovedException() {
        super("download removed");
    }
}
