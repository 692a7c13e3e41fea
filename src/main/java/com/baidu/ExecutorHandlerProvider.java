/*
 * Supplies an Executor for background work and a Handler bound to the main looper. DEFAULT creates
 * each one lazily on first request and returns that same instance on later calls, so all its users
 * share one pool and one handler.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public interface ExecutorHandlerProvider {
    public static final ExecutorHandlerProvider DEFAULT = new ExecutorHandlerProvider() {
        public Executor executor;
        public Handler handler;

        @Override
        public Executor getExecutor() {
            AppMethodBeat.i(97078);
            if (this.executor == null) {
                // A cached pool adds threads as tasks arrive and reuses idle ones.
                this.executor = Executors.newCachedThreadPool();
            }
            Executor result = this.executor;
            AppMethodBeat.o(97078);
            return result;
        }

        @Override
        public Handler getHandler() {
            AppMethodBeat.i(97079);
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            Handler result = this.handler;
            AppMethodBeat.o(97079);
            return result;
        }
    };

    Executor getExecutor();

    Handler getHandler();
}
