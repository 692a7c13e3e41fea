package com.baidu;

import com.baidu.input.imebusiness.cardad.CardAdInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardAdResponse {
    /**
     * The SerializedName annotations bind these fields to the JSON keys.
     */
    @SerializedName("list")
    public List<CardAdInfo> list;
    @SerializedName("ssp")
    public SspConfig ssp;

    public List<CardAdInfo> getList() {
        return this.list;
    }

    public SspConfig getSsp() {
        return this.ssp;
    }
}
