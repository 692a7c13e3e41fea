package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The emoji server's answer to a usage report.
 */
public class ReportResponse {
    @SerializedName("error")
    public int error;
    @SerializedName("msg")
    public String msg;
}
