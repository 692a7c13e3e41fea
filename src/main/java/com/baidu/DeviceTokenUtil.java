/*
 * Static helpers that read a token and a device id, start token setup, and ask for a token
 * asynchronously. The two getters turn any exception into a logged empty string, so callers cannot
 * tell a failure from an empty value. requestToken reports instead through a TokenCallback, which
 * may be null.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;

import com.baidu.android.common.util.DeviceId;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeviceTokenUtil {

    /**
     * 获取token
     *
     * @param context 应用Context
     * @return token
     */
    public static String getToken(Context context) {
        AppMethodBeat.i(51792);
        try {
            // Any exception, including one from getInstance, lands in the catch, which logs it and
            // returns "" rather than null.
            String a = ComponentManager.getInstance(context).getToken();
            AppMethodBeat.o(51792);
            return a;
        } catch (Exception e) {
            Logger5.log(e);
            AppMethodBeat.o(51792);
            return "";
        }
    }

    /**
     * 获取cuid
     *
     * @param context 应用Context
     * @return cuid
     */
    public static String getCuid(Context context) {
        AppMethodBeat.i(51787);
        try {
            // Same pattern as getToken: a failure yields "" plus a log entry.
            String cuid = DeviceId.getCUID(context);
            AppMethodBeat.o(51787);
            return cuid;
        } catch (Exception e) {
            Logger5.log(e);
            AppMethodBeat.o(51787);
            return "";
        }
    }

    public static void initIfNeeded(Context context) {
        AppMethodBeat.i(51815);
        // Setup starts only when the component reports itself enabled; otherwise the call does
        // nothing.
        if (ComponentManager.getInstance(context).isEnabled()) {
            // The initializer receives the application-wide context rather than the caller's own
            // Context, such as an Activity.
            new TokenInitializer.Builder().setContext(context.getApplicationContext()).build().start();
        }
        AppMethodBeat.o(51815);
    }

    public static void requestToken(Context context, TokenCallback callback) {
        AppMethodBeat.i(51802);
        try {
            // The caller's callback is wrapped in an adapter that checks it for null, so passing
            // null is allowed and results are then dropped.
            ComponentManager.getInstance(context).fetchToken(new ResultCallback<String>() {
                @Override // com.baidu.ResultCallback
                public void onSuccess(String str, Bundle bundle) {
                    AppMethodBeat.i(50463);
                    handleResult(str, bundle);
                    AppMethodBeat.o(50463);
                }

                // The Bundle is ignored; only the string reaches the caller's callback.
                public void handleResult(String str, Bundle bundle) {
                    AppMethodBeat.i(50452);
                    TokenCallback tokenCallback = callback;
                    if (tokenCallback != null) {
                        tokenCallback.onResult(str);
                    }
                    AppMethodBeat.o(50452);
                }

                @Override // com.baidu.ResultCallback
                public void onError(int code, Throwable throwable, Bundle bundle) {
                    AppMethodBeat.i(50459);
                    TokenCallback tokenCallback = callback;
                    if (tokenCallback != null) {
                        tokenCallback.onError(code, throwable);
                    }
                    AppMethodBeat.o(50459);
                }
            });
        } catch (Exception e) {
            // A failure thrown while starting the fetch is only logged, so neither onResult nor
            // onError runs for this request.
            Logger5.log(e);
        }
        AppMethodBeat.o(51802);
    }

    /**
     * Implementers must supply onResult only; onError defaults to doing nothing, so errors go
     * unseen unless it is overridden.
     */
    public interface TokenCallback {
        default void onError(int code, Throwable throwable) {}

        void onResult(String str);
    }
}
