/*
 * Gson target for a downloadable core file. download_env maps to downloadEnv and the other fields
 * keep their JSON names; missing keys leave null or 0.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class CoreFileDownBean {

    @SerializedName("download_env")
    public int downloadEnv;

    @SerializedName("id")
    public int id;

    @SerializedName("dlink")
    public String dlink;

    @SerializedName("fmd5")
    public String fmd5;

    @SerializedName("fdesc")
    public String fdesc;

    @SerializedName("ftitle")
    public String ftitle;

}
