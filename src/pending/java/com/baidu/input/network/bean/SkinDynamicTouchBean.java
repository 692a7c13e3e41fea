package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.MemberAlias;

public class SkinDynamicTouchBean {
    /**
     * Shared instance with all fields at their defaults. Its fields are public and mutable, so a
     * write through EMPTY is seen by every user.
     */
    public static final SkinDynamicTouchBean EMPTY;

    static {
        AppMethodBeat.i(100314);
        EMPTY = new SkinDynamicTouchBean();
        AppMethodBeat.o(100314);
    }

    @MemberAlias("ctype")
    public String ctype;

    @MemberAlias("download_env")
    public int downloadEnv;

    @MemberAlias("cdesc")
    public String cdesc;

    @MemberAlias("id")
    public int id;

    /**
     * Array of strings from the content key; null when absent.
     */
    @MemberAlias("content")
    public String[] content;

    @MemberAlias("ctitle")
    public String ctitle;
}
