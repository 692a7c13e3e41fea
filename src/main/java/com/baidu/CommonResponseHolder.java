/*
 * Holds the shared response block that Gson fills from the JSON field resp_common.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class CommonResponseHolder {
    @SerializedName("resp_common")
    public ApiResponse4 commonResp;

    public final ApiResponse4 getCommonResp() {
        return this.commonResp;
    }
}
