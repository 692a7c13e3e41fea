/*
 * Receives typed input text, plus cancel and confirm events, from a text entry.
 */
package com.baidu;

public interface TextCallback {
    void onInput(String data);

    void onCancel();

    void onConfirm();
}
