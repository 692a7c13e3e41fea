/*
 * Converts an ApiResponse5<String> into a UserInfoCallback2 call. onSuc passes the response to
 * handleResponse, which treats a nonzero error as failure and otherwise Base64-decodes data as
 * UTF-8 text and parses it with Gson into a UserInfoModel. onFail and any exception along the way
 * become onError.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.account.mycenter.model.UserInfoModel;
import com.baidu.util.Base64Encoder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class UserInfoResponseHandler implements ResponseCallback2<ApiResponse5<String>> {
    public final UserInfoLoader.UserInfoCallback2 callback;

    public UserInfoResponseHandler(UserInfoLoader.UserInfoCallback2 callback) {
        this.callback = callback;
    }

    public void handleResponse(ApiResponse5<String> response) {
        AppMethodBeat.i(51266);
        Intrinsics.checkNotNullParameter(response, "response");
        // With a null callback, a nonzero error does not return here; the decode still runs but
        // its result is dropped.
        if (response.error != 0 && this.callback != null) {
            this.callback.onError();
            AppMethodBeat.o(51266);
            return;
        }

        try {
            UserInfoLoader.UserInfoCallback2 cb = this.callback;
            String decoded = Base64Encoder.B64Decode(response.data, "UTF-8");
            Object model = (new Gson()).fromJson(decoded, UserInfoModel.class);
            if (cb != null) {
                // An exception thrown by onSuccess, including its declared IOException or
                // JSONException, is caught below, so a callback may see onSuccess followed by
                // onError.
                cb.onSuccess((UserInfoModel) model);
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError();
            }
        }

        AppMethodBeat.o(51266);
    }

    @Override
    public void onFail(int code, String message) {
        AppMethodBeat.i(51246);
        // A null message throws here, before onError is sent.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.callback != null) {
            this.callback.onError();
        }

        AppMethodBeat.o(51246);
    }

    @Override
    public void onSuc(ApiResponse5<String> response) {
        AppMethodBeat.i(51273);
        this.handleResponse(response);
        AppMethodBeat.o(51273);
    }
}
