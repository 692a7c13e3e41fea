/*
 * Base for the update command providers. It holds the application context passed to the commands
 * that subclasses build, and the shared check on option 2439 that their isEnabled methods test
 * first.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.ImeGlobal;

public abstract class BaseUpdateCommandFactory implements ActionHandler3.ActionProvider2 {

    public final Context appContext;

    public BaseUpdateCommandFactory(Context context) {
        // Keeping the application context rather than the given one stops a provider from holding
        // on to a shorter-lived context.
        appContext = context.getApplicationContext();
    }

    public boolean isFeatureDisabled() {
        // Returns true when option 2439 is off.
        return !ImeGlobal.abTestConfig.getBoolOption(2439);
    }
}
