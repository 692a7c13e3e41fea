package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a DIY skin upload: the id that the uploaded skin got there.
 */
public class UploadSkinBean {
    @SerializedName("diy_skin_id")
    public String diySkinId;
}
