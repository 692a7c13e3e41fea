/*
 * Request type that is always enabled and reports a fixed version string. Its SDK config is the
 * base request for sdkConfig/obtain. Its parameters merge SdkParamsBuilder output into the extra
 * map before BaseRequest2 builds the final string.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MsplConfigRequest extends BaseRequest2 {
    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JSONObject buildSdkConfig() throws JSONException {
        AppMethodBeat.i(34745);
        JSONObject request = BaseRequest2.createRequest("sdkConfig", "obtain");
        AppMethodBeat.o(34745);
        return request;
    }

    @Override
    public String buildParams(RequestParams requestParams, HashMap<String, String> hashMap, HashMap<String, String> hashMap2) throws JSONException {
        AppMethodBeat.i(34754);
        // A null map is replaced so the SDK parameters always have a destination. putAll
        // overwrites caller entries with the same key, and a map passed in by the caller is
        // changed in place.
        if (hashMap2 == null) {
            hashMap2 = new HashMap<>();
        }
        hashMap2.putAll(SdkParamsBuilder.build(requestParams));
        PayLog.debug("mspl", "cf " + hashMap2);
        String buildParams = super.buildParams(requestParams, hashMap, hashMap2);
        AppMethodBeat.o(34754);
        return buildParams;
    }
}
