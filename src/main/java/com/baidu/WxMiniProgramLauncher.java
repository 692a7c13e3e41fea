/*
 * Opens a WeChat business webview through the open SDK. An API object is created for the given app
 * id, and a request of business type 12 carries str2 as pre_entrustweb_id in its query info.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WxMiniProgramLauncher implements ActivityNavigator {
    @Override
    public void openPage(Activity activity, String str, String str2) {
        AppMethodBeat.i(103400);
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(activity, str);
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pre_entrustweb_id", str2);
        req.queryInfo = hashMap;
        createWXAPI.sendReq(req);
        AppMethodBeat.o(103400);
    }
}
