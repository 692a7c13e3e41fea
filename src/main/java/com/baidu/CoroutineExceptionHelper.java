package com.baidu;

import kotlin.ExceptionsKt;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Sends a coroutine failure to the context's CoroutineExceptionHandler if one exists, otherwise to
 * CoroutineErrorHandler. Every return path closes the AppMethodBeat.i call with the same id.
 */
public final class CoroutineExceptionHelper {
  public static final void handleException(CoroutineContext coroutineContext,
      Throwable throwable) {
    AppMethodBeat.i(67881);
    try {
      CoroutineExceptionHandler handler = coroutineContext.get(CoroutineExceptionHandler.Key);
      if (handler != null) {
        handler.handleException(coroutineContext, throwable);
        AppMethodBeat.o(67881);
        return;
      }
    } catch (Throwable th) {
      // If the handler itself throws, both throwables are reported together so the original is not
      // lost.
      CoroutineErrorHandler.handleUncaught(coroutineContext, combineExceptions(throwable, th));
      AppMethodBeat.o(67881);
      return;
    }
    CoroutineErrorHandler.handleUncaught(coroutineContext, throwable);
    AppMethodBeat.o(67881);
  }

  public static final Throwable combineExceptions(Throwable th, Throwable th2) {
    AppMethodBeat.i(67886);
    // The same instance is returned as is, so it is never both cause and suppressed.
    if (th == th2) {
      AppMethodBeat.o(67886);
      return th;
    }
    // The handler's failure becomes the cause and the original failure is attached as suppressed.
    RuntimeException runtimeException = new RuntimeException(
        "Exception while trying to handle coroutine exception", th2);
    ExceptionsKt.addSuppressed(runtimeException, th);
    AppMethodBeat.o(67886);
    return runtimeException;
  }
}
