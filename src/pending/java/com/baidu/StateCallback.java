package com.baidu;

/**
 * This interface does not itself tie isReady to when onEvent may be called.
 */
public interface StateCallback {
    boolean isReady();

    void onEvent(LexerSession lexerSession);
}
