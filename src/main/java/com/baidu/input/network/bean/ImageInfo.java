/*
 * Maps nine JSON keys to image strings. Keys ending in _0 go to the plain fields, _280 to the min
 * fields and _300 to the mid fields, and an en_ prefix adds En to the field name.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class ImageInfo {
    @SerializedName("key_9_0")
    public String key9Url;
    @SerializedName("key_26_0")
    public String key26Url;
    @SerializedName("en_key_26_0")
    public String keyEn26Url;
    @SerializedName("key_9_280")
    public String minKey9Url;
    @SerializedName("key_26_280")
    public String minKey26Url;
    @SerializedName("en_key_26_280")
    public String minKeyEn26Url;
    @SerializedName("key_9_300")
    public String midKey9Url;
    @SerializedName("key_26_300")
    public String midKey26Url;
    @SerializedName("en_key_26_300")
    public String midKeyEn26Url;
}
