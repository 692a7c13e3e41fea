package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer about the words library (the core's word list update): where to download
 * it, and its MD5 to check the downloaded file against.
 */
public class WordsLibBean {
    @SerializedName("download_url")
    public String downloadUrl;
    @SerializedName("md5")
    public String md5;
}
