/*
 * Builds a JSON string holding a one-element channel_id array and a common object with uid, token
 * and app_id, used as shared request parameters. Any exception while filling it is logged and
 * swallowed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameParamsBuilder {
    public static String buildCommonParams() {
        String paramSnapshot;
        AppMethodBeat.i(59553);
        JSONObject jsonParamSnapshot = new JSONObject();
        try {
            JSONArray channelList = new JSONArray();
            channelList.put("cmcp");
            jsonParamSnapshot.put("channel_id", channelList);
            JSONObject common = new JSONObject();
            common.put("uid", String.valueOf(AppEnvironment.getElapsedTime()));
            common.put("token", UserTokenManager.getBizToken());
            common.put("app_id", AppEnvironment.getAppName());
            jsonParamSnapshot.put("common", common);
        } catch (Exception e) {
            Logger11.error("GameJsInterface", "build params error", e);
        }
        // This runs after the catch, so a failure part way through still returns the keys already
        // put, for example channel_id without common.
        paramSnapshot = jsonParamSnapshot.toString();
        AppMethodBeat.o(59553);
        return paramSnapshot;
    }
}
