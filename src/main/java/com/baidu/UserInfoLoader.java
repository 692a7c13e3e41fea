/*
 * Starts a user info request, moves its response onto ThreadPool2's main executor, and hands it to
 * UserInfoResponseHandler, which reports to the UserInfoCallback2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.account.mycenter.model.UserInfoModel;

import java.io.IOException;

import org.json.JSONException;

public final class UserInfoLoader {
    public final void fetchUserInfo(UserInfoCallback2 callback) {
        AppMethodBeat.i(50630);
        try {
            // If setting up the request throws, the callback gets neither onError nor onSuccess.
            ApiRequests.requestStrings().observeOn(ThreadPool2.getMainExecutor()).subscribe(new UserInfoResponseHandler(callback));
        } catch (Exception e) {
            // request failures are ignored
        }
        AppMethodBeat.o(50630);
    }

    public interface UserInfoCallback2 {
        void onError();

        void onSuccess(UserInfoModel model) throws IOException, JSONException;
    }
}
