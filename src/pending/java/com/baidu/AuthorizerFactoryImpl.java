/*
 * Implements AuthorizerFactory by passing all four arguments to a new SspRewardController and
 * returning it as the PlayerControl. Each call builds a new controller.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public class AuthorizerFactoryImpl implements AuthorizerFactory {
    @Override // com.baidu.AuthorizerFactory
    public PlayerControl createAuthorizer(Activity activity, Map<String, String> map, VideoDownloadListener videoDownloadListener, AdListener2 adListener2) {
        AppMethodBeat.i(43813);
        SspRewardController sspRewardController = new SspRewardController(activity, map, videoDownloadListener, adListener2);
        AppMethodBeat.o(43813);
        return sspRewardController;
    }
}
