/*
 * Contract that pairs a readiness check with an event handler receiving an ANTLR Lexer.
 */
package com.baidu;

import org.antlr.v4.runtime.Lexer;

public interface StateCallback {
    boolean isReady();

    void onEvent(Lexer lexerSession);
}
