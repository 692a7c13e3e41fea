package com.baidu;

public interface Api {
    @PostRequest("v5/search/tpl")
    Observable3<alc> searchTemplates(@ParamQualifier ykc body);

    /**
     * The realtime request sends package name, skin token and ctrid as query parameters along with
     * the body.
     */
    @PostRequest("v5/activity/advertisementrealtime")
    Observable3<alc> getRealtimeAd(@QueryParam("app_package_name") String packageName, @QueryParam("skin_token") String token, @QueryParam("ctrid") int ctrid, @ParamQualifier ykc body);

    @GetRequest("v5/activity/advertisementnonrealtime")
    Observable3<ApiResponse5<CardAdResponse>> getNonRealtimeAd(@QueryParam("request_from") int requestFrom);
}
