/*
 * Composite Interceptor that passes each row hook to a list of child interceptors in the order
 * they were added. The callback is handed to each child at the moment it is added. So setCallback
 * must be called before addInterceptor; children added earlier keep the old callback.
 */
package com.baidu.simeji.keyboard.builder.interceptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class KeyboardBuilderInterceptor implements Interceptor {


    public List<Interceptor> mRowInterceptors;
    public Callback mCallback;
    public static final boolean DEBUG = false;

    public KeyboardBuilderInterceptor(Callback cb) {
        AppMethodBeat.i(7657);
        mRowInterceptors = new ArrayList<>();
        mCallback = cb;
        AppMethodBeat.o(7657);
    }

    public void addInterceptor(Interceptor interceptor) {
        AppMethodBeat.i(7665);
        interceptor.setCallback(mCallback);
        mRowInterceptors.add(interceptor);
        AppMethodBeat.o(7665);
    }

    @Override
    public void processBeforeRow(int rowIndex)  {
        AppMethodBeat.i(7670);
        // Each child checks for itself whether rowIndex concerns it; the composite does no
        // filtering.
        for (Interceptor interceptor : mRowInterceptors) {
            interceptor.processBeforeRow(rowIndex);
        }
        AppMethodBeat.o(7670);

    }

    @Override
    public void processAfterRow(int rowIndex) {
        AppMethodBeat.i(7684);
        for (Interceptor interceptor : mRowInterceptors) {
            interceptor.processAfterRow(rowIndex);
        }
        AppMethodBeat.o(7684);
    }

    @Override
    public boolean interceptRowParse(int rowIndex) {
        AppMethodBeat.i(7678);
        // Stops at the first child that returns true, so later children are not asked. With no
        // children the result is false.
        for (Interceptor interceptor : mRowInterceptors) {
            boolean isInterceptRowParse = interceptor.interceptRowParse(rowIndex);
            if (isInterceptRowParse) {
                AppMethodBeat.o(7678);
                return true;
            }
        }
        AppMethodBeat.o(7678);
        return false;
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
