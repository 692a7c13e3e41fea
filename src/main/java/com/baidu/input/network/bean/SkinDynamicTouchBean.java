/*
 * Gson model with a ctype, ctitle, cdesc, id, download_env and a content string array, plus a
 * shared empty instance.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SkinDynamicTouchBean {
    /**
     * One instance shared by all users, with every field at its default of null or 0. Callers
     * should read it and never write it.
     */
    public static final SkinDynamicTouchBean EMPTY;

    static {
        AppMethodBeat.i(100314);
        EMPTY = new SkinDynamicTouchBean();
        AppMethodBeat.o(100314);
    }

    @SerializedName("ctype")
    public String ctype;

    @SerializedName("download_env")
    public int downloadEnv;

    @SerializedName("cdesc")
    public String cdesc;

    @SerializedName("id")
    public int id;

    @SerializedName("content")
    public String[] content;

    @SerializedName("ctitle")
    public String ctitle;
}
