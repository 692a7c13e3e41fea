package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class SkinDownloadBean {
    /**
     * The Java field keeps the JSON name down_url.
     */
    @MemberAlias("down_url")
    public String down_url;
}
