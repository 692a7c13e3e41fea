/*
 * Maps is_exists and contribute_status to two int fields, with constants for the values they hold.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class CheckUploadSkinBean {

    /**
     * NONE also matches a field that Gson left at 0 because its key was missing. CONTRIBUTION and
     * UPLOADED both equal 1.
     */
    public static final int NONE = 0;
    public static final int CONTRIBUTION = 1;
    public static final int UPLOADED = 1;

    @SerializedName("is_exists")
    public int isUploaded;
    @SerializedName("contribute_status")
    public int isContribute;

}
