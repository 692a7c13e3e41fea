/*
 * Adapts a throwable handler to CompletionCallback. invoke casts its argument to Throwable and
 * hands it to handleException, which calls the stored onError, and then returns
 * UnitValue.INSTANCE. A non-Throwable argument to invoke throws ClassCastException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ErrorHandler2 extends CompletionCallback {
    public final UnaryFunction<Throwable, UnitValue> onError;

    public ErrorHandler2(UnaryFunction<? super Throwable, UnitValue> onError) {
        this.onError = (UnaryFunction<Throwable, UnitValue>) onError;
    }

    @Override
    public void handleException(Throwable cause) {
        AppMethodBeat.i(86647);
        this.onError.invoke(cause);
        AppMethodBeat.o(86647);
    }

    @Override
    public Object invoke(Object th) {
        AppMethodBeat.i(86651);
        handleException((Throwable) th);
        UnitValue unitValue = UnitValue.INSTANCE;
        AppMethodBeat.o(86651);
        return unitValue;
    }
}
