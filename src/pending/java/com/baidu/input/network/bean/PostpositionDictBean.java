package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class PostpositionDictBean {
    /**
     * description is read by its own name; md5 and dict_url use the aliases below.
     */
    public String description;
    @MemberAlias("md5")
    public String md5;
    @MemberAlias("dict_url")
    public String dictUrl;
}
