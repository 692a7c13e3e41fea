/*
 * Base input module that builds the base observer and, as part of that step, a fresh listener
 * registry; registerListener adds to whichever registry exists at the time of the call.
 */
package com.baidu.input.cocomodule.input;

import android.app.Application;

import com.baidu.InputListenerRegistry;
import com.baidu.InputListener;
import com.baidu.BaseObserver;
import com.baidu.BaseModule;
import com.baidu.input.modular.ObservableImeService;

/**
 * 基础输入模块。
 */
public class BaseInputModule extends BaseModule implements IBaseInput {

    private InputListenerRegistry baseInputHelper;

    @Override
    protected BaseObserver createObserver(ObservableImeService imeService) {
        return createBaseObserver(imeService);
    }

    @Override
    public void attachApplication(Application application) {
        super.attachApplication(application);
    }

    /**
     * 创建输入基础观察者（子类可覆盖）。
     */
    protected ImeBaseObserver createBaseObserver(ObservableImeService imeService) {
        // Replaces any earlier registry each time an observer is created, which discards listeners
        // registered before that.
        baseInputHelper = new InputListenerRegistry();
        return new ImeBaseObserver(imeService);
    }

    @Override
    public void registerListener(InputListener listener) {
        // Listeners registered before the first observer is created are dropped without error.
        if (baseInputHelper != null) {
            baseInputHelper.addListener(listener);
        }
    }
}
