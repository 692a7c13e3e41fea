/*
 * Event handler that sends an HttpRequest through DtlsManager's request sender and returns the
 * outcome to the caller's ActionContext on the main thread. handle marks the request's callback
 * active in RequestStateTracker, then wraps the caller's context in RequestResultCallback, which
 * posts a success or error Runnable to this object's main-looper Handler. On success the result is
 * reported under the tag BdtlsImpl and passed through normalizeOrEmpty, so a null result reaches
 * the caller as an empty string. Errors are forwarded as received.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DtlsRequestImpl implements EventHandler {

    public Handler mainHandler;

    public DtlsRequestImpl() {
        AppMethodBeat.i(2633);
        // Bound to the main looper, so every result or error posted through it runs on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(2633);
    }

    @Override
    public void handle(HttpRequest httpRequest, ActionContext callback) {
        AppMethodBeat.i(2637);
        RequestStateTracker.setActive(httpRequest.getCallback(), true);
        DtlsManager.getInstance().getRequestSender().send(httpRequest,
                new RequestResultCallback(this, callback, httpRequest));
        AppMethodBeat.o(2637);
    }

    public final String normalizeOrEmpty(String str) {
        AppMethodBeat.i(2640);
        // TextUtils.isEmpty treats null and "" alike, so null comes back as "" and any non-empty
        // string is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        AppMethodBeat.o(2640);
        return str;
    }

    // Delivers the request's result or error on the main thread
    static class RequestResultCallback extends ActionContext {
        /**
         * Keeps the owner for its Handler and normalizer, the caller's context for delivery, and
         * the request for result reporting.
         */
        private final DtlsRequestImpl owner;
        private final ActionContext callback;
        private final HttpRequest request;

        public RequestResultCallback(DtlsRequestImpl weakReference, ActionContext callback, HttpRequest request) {
            this.owner = weakReference;
            this.callback = callback;
            this.request = request;
        }

        static class ErrorCallbackRunnable implements Runnable {
            private final RequestResultCallback parent;
            private final Throwable error;
            private final int code;
            private final String message;

            public ErrorCallbackRunnable(RequestResultCallback parent, Throwable error, int code, String message) {
                this.parent = parent;
                this.error = error;
                this.code = code;
                this.message = message;
            }

            @Override
            public void run() {
                AppMethodBeat.i(2597);
                parent.callback.onError(error, code, message);
                AppMethodBeat.o(2597);
            }
        }

        static class SuccessCallbackRunnable implements Runnable {
            private final RequestResultCallback parent;
            private final String result;
            private final int code;

            public SuccessCallbackRunnable(RequestResultCallback parent, String result, int code) {
                this.parent = parent;
                this.result = result;
                this.code = code;
            }

            @Override
            public void run() {
                AppMethodBeat.i(2578);
                HttpRequest.reportResult("BdtlsImpl", result, parent.request);
                // The result is reported on the main thread before the caller sees the normalized
                // value.
                parent.callback.onResult(DtlsRequestImpl.sanitizeInput(parent.owner, result), code);
                AppMethodBeat.o(2578);
            }
        }

        /**
         * The Object overload casts to String, so a non-String result throws ClassCastException
         * here, before anything is posted.
         */
        @Override
        public void onResult(Object result, int code) {
            AppMethodBeat.i(2626);
            onResult((String) result, code);
            AppMethodBeat.o(2626);
        }

        public void onResult(String result, int code) {
            AppMethodBeat.i(2619);
            // With no caller context or no handler, the result is dropped without notice.
            if ((callback != null) && (getHandler(owner) != null)) {
                getHandler(owner).post(new SuccessCallbackRunnable(this, result, code));
            }
            AppMethodBeat.o(2619);
        }

        @Override
        public void onError(Throwable error, int code, String message) {
            AppMethodBeat.i(2623);
            // Errors follow the same rule as results: nothing is posted without a caller context
            // and a handler.
            if ((callback != null) && (getHandler(owner) != null)) {
                getHandler(owner).post(new ErrorCallbackRunnable(this, error, code, message));
            }
            AppMethodBeat.o(2623);
        }
    }

    /**
     * These static accessors let the nested callback reach the owner's handler and normalizer.
     */
    public static Handler getHandler(DtlsRequestImpl weakReference) {
        return weakReference.mainHandler;
    }

    public static String sanitizeInput(DtlsRequestImpl weakReference, String str) {
        AppMethodBeat.i(2642);
        str = weakReference.normalizeOrEmpty(str);
        AppMethodBeat.o(2642);
        return str;
    }
}
