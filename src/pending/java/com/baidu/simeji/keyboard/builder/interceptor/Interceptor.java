/*
 * Row-parsing hooks called around each row, plus a callback that lets a hook request an extra row
 * built by its own KeyCreator.
 */
package com.baidu.simeji.keyboard.builder.interceptor;

import com.baidu.simeji.keyboard.builder.delegate.KeyCreator;

public interface Interceptor {

    void processBeforeRow(int rowIndex);

    void processAfterRow(int rowIndex);

    boolean interceptRowParse(int rowIndex);

    void setCallback(Callback callback);

    public interface Callback {

        void onInsertKeyboardRow(int rowIndex, int rowXid, KeyCreator delegate);
    }
}
