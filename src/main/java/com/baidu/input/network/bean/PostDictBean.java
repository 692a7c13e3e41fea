/*
 * Wraps the ppdict JSON object as a PostpositionDictBean.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

public class PostDictBean {
    @SerializedName("ppdict")
    public PostpositionDictBean dictBean;
}
