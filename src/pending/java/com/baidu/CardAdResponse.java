package com.baidu;

import com.baidu.input.imebusiness.cardad.CardAdInfo;

import java.util.List;

public class CardAdResponse {
    /**
     * The JsonKey annotations bind these fields to the JSON keys.
     */
    @JsonKey("list")
    public List<CardAdInfo> list;
    @JsonKey("ssp")
    public SspConfig ssp;

    public List<CardAdInfo> getList() {
        return this.list;
    }

    public SspConfig getSsp() {
        return this.ssp;
    }
}
