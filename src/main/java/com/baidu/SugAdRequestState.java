package com.baidu;

import com.baidu.input.ime.cloudinput.manage.Compete;
import com.baidu.input.ime.cloudinput.manage.SugFrom;
import com.baidu.input.ime.cloudinput.manage.WmSugAdReqState;
import com.baidu.iptcore.info.IptCoreCandInfo;

/**
 * One ad request made for a suggestion slot: which source serves it (from), the slot's position,
 * place id and query, the suggestion's ad info, and what came of it so far (request state, the
 * response, its price and title, and whether it won against the other source).
 */
public class SugAdRequestState {
    private final SugFrom from;
    private int position;
    private final String placeId;
    private final String query;
    private IptCoreCandInfo.WmSugAdInfo adInfo;
    private WmSugAdReqState reqState = WmSugAdReqState.None;
    private Compete compete;
    /** For core (Csj) requests, the index of the item in the core's result. */
    private int retryCount;
    /** The ad that came back: an AdNativeHolder for Wm, an IptCoreSugAdInfo for Csj. */
    private Object response;
    /** Price (cpm) that the ad was offered at; the higher one wins the slot. */
    private int price;
    /** Title of the ad that came back, reported with clicks. */
    private String title2;

    public SugAdRequestState(SugFrom from, int position, String placeId, String query, IptCoreCandInfo.WmSugAdInfo adInfo) {
        this.from = from;
        this.position = position;
        this.placeId = placeId;
        this.query = query;
        this.adInfo = adInfo;
    }

    public SugFrom getFrom() {
        return from;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getQuery() {
        return query;
    }

    public IptCoreCandInfo.WmSugAdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(IptCoreCandInfo.WmSugAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public WmSugAdReqState getReqState() {
        return reqState;
    }

    public void setReqState(WmSugAdReqState reqState) {
        this.reqState = reqState;
    }

    public Compete getCompete() {
        return compete;
    }

    public void setCompete(Compete compete) {
        this.compete = compete;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    @Override
    public String toString() {
        return "SugAdRequestState(from=" + from + ", position=" + position + ", placeId=" + placeId + ", query=" + query
                + ", reqState=" + reqState + ", compete=" + compete + ", price=" + price + ")";
    }
}
