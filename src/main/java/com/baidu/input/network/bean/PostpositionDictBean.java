/*
 * Holds a description, an md5 and the dict_url value, which is stored as dictUrl, for one
 * dictionary file.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class PostpositionDictBean {
    public String description;
    @SerializedName("md5")
    public String md5;
    @SerializedName("dict_url")
    public String dictUrl;
}
