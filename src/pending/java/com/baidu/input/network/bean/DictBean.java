package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class DictBean {

    /**
     * Filled from either dlink or resource_pb_url, whichever the response carries.
     */
    @MemberAlias(value = "dlink", alternate = "resource_pb_url")
    public String dlink;

    @MemberAlias(value = "fmd5", alternate = "resource_pb_md5")
    public String fmd5;

    @MemberAlias("download_env")
    public int downloadEnv;
}
