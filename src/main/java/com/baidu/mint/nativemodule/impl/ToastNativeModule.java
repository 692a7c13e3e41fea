package com.baidu.mint.nativemodule.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.AppContext;
import com.baidu.ModuleModel;
import com.baidu.NamedItem5;
import com.baidu.ResultWrapper;

/**
 * The built-in native module that templates call to show a short toast. ModuleDispatcher registers
 * it under {@link #getName()} and calls its public methods by name (reflection).
 */
public class ToastNativeModule implements NamedItem5 {

    /** The name templates use for this module. */
    public static final String NAME = "toast";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Shows the first argument as a short toast on the main thread; an empty message shows
     * nothing. ModuleDispatcher hands a module's method the call's arguments in one piece.
     */
    public void show(ResultWrapper<ModuleModel> args) {
        final String message = args == null || args.get(0) == null ? null : args.get(0).getValue();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final Context context = AppContext.getAppContext();
        if (context == null) {
            return;
        }
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
