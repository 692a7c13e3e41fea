/*
 * A ModuleContext over an Application whose collector() and processor() both throw
 * NotImplementedError on every call.
 */
package com.baidu;

import android.app.Application;

import java.util.List;

import kotlin.NotImplementedError;

public class StubCollectorProcessor extends ModuleContext {
    public StubCollectorProcessor(Application application) {
        super(application);
        // The null check runs only after the superclass constructor has already received
        // application.
        Preconditions4.checkNotNull(application, "applicationContext");
    }

    @Override
    public EventDispatcher collector() {
        throw new NotImplementedError(Preconditions4.concat("An operation is not implemented: ", (Object) "not implemented"));
    }

    @Override
    public List<ExecutableStep<MapRecord>> processor() {
        throw new NotImplementedError(Preconditions4.concat("An operation is not implemented: ", (Object) "not implemented"));
    }
}
