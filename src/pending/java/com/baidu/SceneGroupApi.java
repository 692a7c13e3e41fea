package com.baidu;

public interface SceneGroupApi {
    /**
     * GET for scene group data; both headers go with every call.
     */
    @HttpGet("sapi/v1/scenegroup/data")
    @HttpHeaders({"resp_is_json: 1", "nc: 1"})
    Observable3<ResponseBean<String>> getSceneGroupData();
}
