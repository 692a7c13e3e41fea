package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer about the ACG (anime-style) font package: where to download it.
 */
public class ACGDownLoadBean {
    /** The package's download url; empty when there is none. */
    @SerializedName("file")
    public String file;
}
