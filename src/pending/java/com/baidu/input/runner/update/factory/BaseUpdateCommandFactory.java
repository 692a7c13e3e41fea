package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppCore;
import com.baidu.UpdateCommand;

public abstract class BaseUpdateCommandFactory implements UpdateCommand.Factory {

    public final Context appContext;

    public BaseUpdateCommandFactory(Context context) {
        // Keeps the application context rather than the caller's context.
        appContext = context.getApplicationContext();
    }

    /**
     * Every factory here treats flag 2439 off as not due.
     */
    public boolean isFeatureDisabled() {
        return !AppCore.config.getBoolean(2439);
    }
}
