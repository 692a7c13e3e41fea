package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class PostDictBean {
    /**
     * The dictionary info sits under the ppdict key.
     */
    @MemberAlias("ppdict")
    public PostpositionDictBean dictBean;
}
