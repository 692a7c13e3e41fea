package com.baidu;

import io.reactivex.Observable;

public interface SceneGroupApi {
    /**
     * GET for scene group data; both headers go with every call.
     */
    @HttpGet("sapi/v1/scenegroup/data")
    @HttpHeaders({"resp_is_json: 1", "nc: 1"})
    Observable<ResponseBean<String>> getSceneGroupData();
}
