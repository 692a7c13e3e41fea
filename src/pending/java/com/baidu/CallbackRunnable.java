/*
 * Runnable that invokes a plugin method through PluginInvoker using the stored context, method
 * index, name, parameter types and arguments, and reports to an optional callback. onBegin fires
 * before the call. Afterwards, a non-zero status in the result pair's first element goes to
 * onError; otherwise the second element goes to onEnd. Without a callback the call still runs and
 * its result is dropped.
 */
package com.baidu;

import android.content.Context;
import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.ac.Callback;

public final class CallbackRunnable implements Runnable {
    public final Callback callback;
    public final Class[] clzArray;
    public final Context context;
    public final Object[] instances;
    public final int methodId;
    public final String methodName;

    public CallbackRunnable(Callback callback, Context context, int methodIndex, String methodName, Class[] clzArray, Object[] instances) {
        AppMethodBeat.i(31820);
        this.callback = callback;
        this.context = context;
        this.methodId = methodIndex;
        this.methodName = methodName;
        this.clzArray = clzArray;
        this.instances = instances;
        AppMethodBeat.o(31820);
    }

    @Override
    public void run() {
        AppMethodBeat.i(31836);
        if (this.callback != null) {
            this.callback.onBegin();
        }
        // The third argument is always 0, and the pair's first element is cast to Integer, so it
        // must hold one.
        Pair resultPair = PluginInvoker.invoke(this.context, this.methodId, 0, this.methodName, this.clzArray, this.instances);
        if (this.callback != null) {
            if (((Integer) resultPair.first).intValue() != 0) {
                this.callback.onError(resultPair.first);
            } else {
                this.callback.onEnd(resultPair.second);
            }
        }
        AppMethodBeat.o(31836);
    }
}
