/*
 * Stand-in for the exception of the maker's patcher com.vivo.patcher.v2 (the library cannot be had).
 */
package com.vivo.patcher.v2;

public class UnsupportedChannelException extends Exception {
    public UnsupportedChannelException(String message) {
        super(message);
    }
}
