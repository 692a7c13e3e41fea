package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of an ad's landing address of type 1: code 0 with the click's id and the address
 * that the app is downloaded from.
 */
public class AdResponse {
    @SerializedName("ret")
    public int code = -1;

    @SerializedName("data")
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("clickid")
        public String clickId;

        @SerializedName("dstlink")
        public String downloadUrl;

        public String getClickId() {
            return clickId;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
