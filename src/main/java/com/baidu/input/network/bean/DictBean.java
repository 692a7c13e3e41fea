/*
 * Gson target whose link and md5 each accept either of two JSON key names.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class DictBean {

    /**
     * Reading accepts dlink or resource_pb_url, while writing always uses dlink; fmd5 below works
     * the same with resource_pb_md5.
     */
    @SerializedName(value = "dlink", alternate = "resource_pb_url")
    public String dlink;

    @SerializedName(value = "fmd5", alternate = "resource_pb_md5")
    public String fmd5;

    @SerializedName("download_env")
    public int downloadEnv;
}
