/*
 * Authentication provider that sets a status on each start or refresh request and then runs the
 * token call as a TaskScheduler task. Any Throwable from that call is reported and turned into a
 * failure notification with code 2009, so the request still gets a result. The two expiry checks
 * treat an empty token, or one expiring within AuthConfig.expireMargin of now, as expired. On
 * expiry they also clear the stored expiry time.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CuAuthProvider extends CuAuthBase {
    public CuAuthProvider(Context context) {
        super(context);
    }

    @Override // com.baidu.CuAuthBase
    public void onAuthStart(Context context, final int requestId, long timeout) {
        AppMethodBeat.i(20768);
        super.onAuthStart(context, requestId, timeout);
        // The status is set before the task is queued, so it is in place before the task reports
        // any result.
        updateStatus(requestId, 2);
        TaskScheduler.getInstance().submit(new PriorityTask() {
            {
                AppMethodBeat.i(23164);
                AppMethodBeat.o(23164);
            }

            @Override // com.baidu.PriorityTask
            public void execute() {
                AppMethodBeat.i(23174);
                try {
                    CuAuthProvider.this.requestAccessToken(requestId);
                } catch (Throwable e) {
                    ErrorReporter2.report(e);
                    CuAuthProvider cuAuthProvider = CuAuthProvider.this;
                    // When requestAccessToken throws, failure is reported for this request id with
                    // result 3 and code 2009.
                    cuAuthProvider.notifyAccessTokenResult(requestId, 3, 2009, cuAuthProvider.appId, "cu on getToken unknown error.");
                }
                AppMethodBeat.o(23174);
            }
        });
        AppMethodBeat.o(20768);
    }

    @Override // com.baidu.CuAuthBase
    public void onAuthRefresh(Context context, final int requestId, long timeout) {
        AppMethodBeat.i(20774);
        super.onAuthRefresh(context, requestId, timeout);
        // Refresh uses status 4 where start uses 2.
        updateStatus(requestId, 4);
        TaskScheduler.getInstance().submit(new PriorityTask() {
            {
                AppMethodBeat.i(25565);
                AppMethodBeat.o(25565);
            }

            @Override // com.baidu.PriorityTask
            public void execute() {
                AppMethodBeat.i(25573);
                try {
                    CuAuthProvider cuAuthProvider = CuAuthProvider.this;
                    // appId and refreshToken are read from the fields when the task runs, not when
                    // it was submitted.
                    cuAuthProvider.requestRefreshToken(requestId, cuAuthProvider.appId, cuAuthProvider.refreshToken);
                } catch (Throwable e) {
                    ErrorReporter2.report(e);
                    CuAuthProvider cuAuthProvider2 = CuAuthProvider.this;
                    cuAuthProvider2.notifyRefreshTokenResult(requestId, 3, 2009, cuAuthProvider2.appId, "cu on getToken unknown error.");
                }
                AppMethodBeat.o(25573);
            }
        });
        AppMethodBeat.o(20774);
    }

    @Override // com.baidu.CuAuthBase
    public boolean isAccessTokenExpired() {
        AppMethodBeat.i(20781);
        if (TextUtils.isEmpty(this.accessToken)) {
            this.accessTokenInfo = null;
            this.accessTokenExpireAt = 0L;
            AppMethodBeat.o(20781);
            return true;
        } else if (this.accessTokenExpireAt - System.currentTimeMillis() < AuthConfig.expireMargin) {
            this.accessTokenInfo = null;
            this.accessTokenExpireAt = 0L;
            AppMethodBeat.o(20781);
            return true;
        } else {
            AppMethodBeat.o(20781);
            return false;
        }
    }

    @Override // com.baidu.CuAuthBase
    public boolean isRefreshTokenExpired() {
        AppMethodBeat.i(20787);
        if (TextUtils.isEmpty(this.refreshToken)) {
            this.refreshTokenExpireAt = 0L;
            AppMethodBeat.o(20787);
            return true;
        } else if (this.refreshTokenExpireAt - System.currentTimeMillis() < AuthConfig.expireMargin) {
            this.refreshTokenExpireAt = 0L;
            AppMethodBeat.o(20787);
            return true;
        } else {
            AppMethodBeat.o(20787);
            return false;
        }
    }
}
