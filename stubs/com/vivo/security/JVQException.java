/*
 * Stand-in for com.vivo.security.JVQException of vivo's security SDK: the error its cipher raises
 * when it cannot encode or decode.
 */
package com.vivo.security;

/** Stand-in: the cipher's error. */
public class JVQException extends Exception {
    public JVQException(String message) {
        super(message);
    }
}
