/*
 * Builds a CallResult through two static factories, success with a retrofit Response or error with
 * a Throwable. Each factory rejects null with a NullPointerException whose message names the
 * missing argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import retrofit2.Response;

public final class CallResult<T> {
    public static <T> CallResult<T> error(Throwable error) {
        AppMethodBeat.i(55790);
        if (error != null) {
            CallResult<T> result = new CallResult<>(null, error);
            AppMethodBeat.o(55790);
            return result;
        }
        // The trace span is closed with o before the throw, so the i and o pair stays balanced on
        // the failure path as well as on success.
        NullPointerException nullPointerException = new NullPointerException("error == null");
        AppMethodBeat.o(55790);
        throw nullPointerException;
    }

    public static <T> CallResult<T> success(Response<T> response) {
        AppMethodBeat.i(55792);
        if (response != null) {
            CallResult<T> result = new CallResult<>(response, null);
            AppMethodBeat.o(55792);
            return result;
        }
        NullPointerException nullPointerException = new NullPointerException("response == null");
        AppMethodBeat.o(55792);
        throw nullPointerException;
    }

    public CallResult(Response<T> response, Throwable error) {
    }
}
