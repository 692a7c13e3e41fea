package com.baidu.input.ime.filetransfer;

/**
 * A failure while moving files in a transfer; the message says which step failed and the cause,
 * when there is one, is the exception that step threw.
 */
public class FileTransferException extends Exception {
    public FileTransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
