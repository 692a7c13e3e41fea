package com.baidu;

public class CommonResponseHolder {
    /**
     * Bound to the JSON key resp_common.
     */
    @JsonKey("resp_common")
    public ApiResponse4 commonResp;

    public final ApiResponse4 getCommonResp() {
        return this.commonResp;
    }
}
