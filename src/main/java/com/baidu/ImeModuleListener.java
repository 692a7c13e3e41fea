package com.baidu;

import android.app.Application;

/**
 * The module that starts the feedback SDK with the app's token ({@link ObservableImeModule}) and
 * builds its observer of the input method service.
 */
public interface ImeModuleListener {
    void init(Application app, String appToken);
}
