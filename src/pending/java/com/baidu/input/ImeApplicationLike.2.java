package com.baidu.input;

import com.baidu.AppState;
import com.baidu.SharedPreferencesProvider;

public class ImeApplicationLike {
    // The preference stores are there before anything reads AppPrefs (its static block opens
    // its stores through AppState.provider); each store opens with the application context
    // that onBaseContextAttached sets.
    static {
        if (AppState.provider == null) {
            AppState.setPrefProvider(new SharedPreferencesProvider());
        }
    }
}
