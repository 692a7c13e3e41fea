package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.input.cocomodule.input.BaiduIMEInputType;

/**
 * Exposes the current and a fallback InputConnection, plus setters for the connection, listener
 * and input type.
 */
public interface ImeInputProvider {
    InputConnection getFallbackInputConnection();

    InputConnection getInputConnection();

    DelegatingListener getInputState();

    void setInputConnection(InputConnection inputConnection);

    void setInputListener(TextListener textListener);

    void setInputType(BaiduIMEInputType baiduIMEInputType);
}
