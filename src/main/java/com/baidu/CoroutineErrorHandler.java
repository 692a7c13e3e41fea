/*
 * Delivers a coroutine's exception first to a fixed list of CoroutineExceptionHandler instances,
 * then to the current thread's uncaught exception handler. The static initializer builds the list
 * once, holding only an AndroidExceptionPreHandler. handleUncaught walks that list, reports a
 * handler's own failure combined with the original exception, and then always passes the original
 * on.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class CoroutineErrorHandler {
  public static final List<CoroutineExceptionHandler> handlers;

  static {
    AppMethodBeat.i(51230);
    handlers = SequencesKt.toList(
            SequencesKt.asSequence(
                    Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator()
            )
    );
    AppMethodBeat.o(51230);
  }

  public static final void handleUncaught(CoroutineContext context, Throwable exception) {
    AppMethodBeat.i(51226);
    List<CoroutineExceptionHandler> it = handlers;
    for (CoroutineExceptionHandler handler : it) {
      try {
        handler.handleException(context, exception);
      } catch (Throwable t) {
        Thread thread = Thread.currentThread();
        // A failing handler does not stop the loop; its throwable is merged with the original by
        // combineExceptions and reported right away.
        thread.getUncaughtExceptionHandler().uncaughtException(thread,
                CoroutineExceptionHelper.combineExceptions(exception, t));
      }
    }

    // Reached after every handler has run, whether or not any of them threw, so the original
    // exception is always delivered here.
    Thread thread = Thread.currentThread();
    thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    AppMethodBeat.o(51226);
  }
}
