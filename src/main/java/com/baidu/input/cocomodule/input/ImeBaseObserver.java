/*
 * Base-input observer that copies each incoming EditorInfo into the shared EditorState when input
 * starts; all other callbacks come from BaseObserver.
 */
package com.baidu.input.cocomodule.input;

import android.view.inputmethod.EditorInfo;

import com.baidu.BaseObserver;
import com.baidu.EditorState;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * 基础输入观察者。
 */
public final class ImeBaseObserver extends BaseObserver {

    public ImeBaseObserver(ObservableImeService imeService) {
        super(imeService);
    }

    /**
     * 当输入开始时调用。
     */
    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        // Runs on every start, including restarts, because the restarting flag is ignored, so
        // EditorState always describes the editor that was bound last.
        EditorState.update(editorInfo);
    }

    @Override
    protected ExecutorService createExecutor() {
        return null;
    }
}
