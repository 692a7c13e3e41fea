package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class CoreFileDownBean {

    /**
     * Only this field's Java name differs from its JSON key.
     */
    @MemberAlias("download_env")
    public int downloadEnv;

    @MemberAlias("id")
    public int id;

    @MemberAlias("dlink")
    public String dlink;

    @MemberAlias("fmd5")
    public String fmd5;

    @MemberAlias("fdesc")
    public String fdesc;

    @MemberAlias("ftitle")
    public String ftitle;

}
