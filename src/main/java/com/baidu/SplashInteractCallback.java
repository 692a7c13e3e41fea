/*
 * Handles the reply to an interflow request for SplashManager: success is only logged, while
 * failure logs the error and posts one retry on the host's handler that, after 30 seconds, resends
 * the request with no callback and records it on the host.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

import okhttp3.Response;

public class SplashInteractCallback implements ResponseCallback {
    public final SplashManager host;

    public SplashInteractCallback(SplashManager window) {
        this.host = window;
    }

    @Override
    public void onResponse(HttpCall call, Response response) throws IOException {
        AppMethodBeat.i(108855);
        android.util.Log.e("Splash", "发送互通请求成功");
        AppMethodBeat.o(108855);
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        AppMethodBeat.i(108863);
        android.util.Log.i("Splash", "发送互通请求失败：" + e.getMessage());
        android.util.Log.e("Splash", "Delay 30s后重试");
        SplashManager.getHandler(this.host).postDelayed(() -> {
            AppMethodBeat.i(108868);
            android.util.Log.e("Splash", "开始发送重试的互通请求任务");
            InterflowManager2.getInstance().sendRequest((ResponseCallback) null);
            SplashManager.recordRequest(host);
            AppMethodBeat.o(108868);
        }, 30000L);
        AppMethodBeat.o(108863);
    }
}
