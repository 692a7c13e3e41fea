package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class ShareImageBean {
    /**
     * 缩略图
     */
    public String thumb;

    /**
     * 图片链接
     */
    @MemberAlias("img_url")
    public String imgUrl;

    /**
     * 分享链接
     */
    @MemberAlias("activity_url")
    public String shareUrl;
}
