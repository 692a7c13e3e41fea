/*
 * Holds a thumb string plus img_url and activity_url values; activity_url is stored as shareUrl.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class ShareImageBean {
    /**
     * 缩略图
     */
    public String thumb;

    /**
     * 图片链接
     */
    @SerializedName("img_url")
    public String imgUrl;

    /**
     * 分享链接
     */
    @SerializedName("activity_url")
    public String shareUrl;
}
