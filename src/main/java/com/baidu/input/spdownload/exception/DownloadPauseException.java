package com.baidu.input.spdownload.exception;

/**
 * Thrown by a running download part when its download was paused; the part stops and hands the
 * exception to its listener.
 */
public class DownloadPauseException extends Exception {
    public DownloadPauseException() {
        super("download paused");
    }
}
