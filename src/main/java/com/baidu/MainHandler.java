/*
 * Gives callers one Handler tied to the main Looper and a Dispatcher that sends work to it.
 * ensureHandler builds the handler on first use and caches it in a static field, and every
 * Dispatcher method reaches it through getHandler. execute runs a task inline when already on the
 * main thread and queues it otherwise. postDelayed2 always queues. postMessageDelayed wraps a
 * Runnable in a Message whose what code must be one the handler runs, and removeMessages2 cancels
 * pending messages by that code.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

public class MainHandler {
    /**
     * Stays null until the first ensureHandler call, so callers should go through getHandler
     * instead of reading it directly.
     */
    public static Handler mainHandler;
    /**
     * Built in the static initializer, so it already exists the first time getDispatcher is
     * called.
     */
    public static Dispatcher dispatcher;

    public static Handler getHandler() {
        AppMethodBeat.i(136903);
        Handler handler = ensureHandler();
        AppMethodBeat.o(136903);
        return handler;
    }

    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

    static {
        AppMethodBeat.i(136904);
        dispatcher = new Dispatcher();
        AppMethodBeat.o(136904);
    }

    public static class Dispatcher implements Executor {
        public Dispatcher() {
        }

        /**
         * Unlike execute, this always goes through the queue, even when called on the main thread,
         * so the runnable never runs before this method returns.
         */
        public void postDelayed2(Runnable runnable, long delayMillis) {
            AppMethodBeat.i(123651);
            MainHandler.getHandler().postDelayed(runnable, delayMillis);
            AppMethodBeat.o(123651);
        }

        @Override
        public void execute(Runnable runnable) {
            AppMethodBeat.i(123650);
            // On the main thread the runnable finishes before execute returns. From any other
            // thread it is only queued, and execute returns at once.
            if (MainThreadUtils.isMainThread()) {
                runnable.run();
            } else {
                MainHandler.getHandler().post(runnable);
            }
            AppMethodBeat.o(123650);
        }

        /**
         * The handler runs message.obj only when what is 1025 or 1026. Any other code goes to the
         * base Handler.handleMessage, which does nothing, so the runnable is silently dropped.
         */
        public void postMessageDelayed(Runnable runnable, int what, long delayMillis) {
            AppMethodBeat.i(123655);
            Message message = Message.obtain();
            message.what = what;
            message.obj = runnable;
            MainHandler.getHandler().sendMessageDelayed(message, delayMillis);
            AppMethodBeat.o(123655);
        }

        /**
         * Cancels every pending message on the shared handler that has this what code. A runnable
         * already running is not affected.
         */
        public void removeMessages2(int what) {
            AppMethodBeat.i(123658);
            MainHandler.getHandler().removeMessages(what);
            AppMethodBeat.o(123658);
        }
    }

    public static Handler ensureHandler() {
        AppMethodBeat.i(136902);
        // Double-checked creation: the outer test skips the lock once the handler exists. The
        // inner test under the lock makes racing first callers build only one handler.
        if (mainHandler == null) {
            synchronized (MainHandler.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper()) {
                            // Messages 1025 and 1026 carry a Runnable to run on the main thread.
                            @Override
                            public void handleMessage(Message message) {
                                AppMethodBeat.i(122206);
                                switch (message.what) {
                                    case 1025:
                                    case 1026:
                                        Runnable runnable = (Runnable) message.obj;
                                        // A message with the right code but no Runnable attached
                                        // is ignored rather than failing.
                                        if (runnable != null) {
                                            runnable.run();
                                            break;
                                        }
                                        break;
                                    default:
                                        super.handleMessage(message);
                                        break;
                                }
                                AppMethodBeat.o(122206);
                            }
                        };
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(136902);
                    throw th;
                }
            }
        }
        Handler handler = mainHandler;
        AppMethodBeat.o(136902);
        return handler;
    }
}
