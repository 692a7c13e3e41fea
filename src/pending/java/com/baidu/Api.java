package com.baidu;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

public interface Api {
    @PostRequest("v5/search/tpl")
    Observable<ResponseBody> searchTemplates(@ParamQualifier RequestBody body);

    /**
     * The realtime request sends package name, skin token and ctrid as query parameters along with
     * the body.
     */
    @PostRequest("v5/activity/advertisementrealtime")
    Observable<ResponseBody> getRealtimeAd(@QueryParam("app_package_name") String packageName, @QueryParam("skin_token") String token, @QueryParam("ctrid") int ctrid, @ParamQualifier RequestBody body);

    @GetRequest("v5/activity/advertisementnonrealtime")
    Observable<ApiResponse5<CardAdResponse>> getNonRealtimeAd(@QueryParam("request_from") int requestFrom);
}
