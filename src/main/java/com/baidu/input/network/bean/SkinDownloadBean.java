/*
 * Holds one down_url string in a field of the same name.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class SkinDownloadBean {
    @SerializedName("down_url")
    public String down_url;
}
