package com.vivo.imesdk.bean;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * 气泡: one recommendation that the understanding of the typed text gives (weather, location or
 * movie), with the slot it came from and the text it shows.
 */
@Keep
public class BubbleBean {
    private String type;
    private String intent;
    private JSONObject slot;
    private String content;
    private String iconUrl;
    private String matchContent;
    private String requestId;
    private String algoVer;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public JSONObject getSlot() {
        return slot;
    }

    public void setSlot(JSONObject slot) {
        this.slot = slot;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMatchContent() {
        return matchContent;
    }

    public void setMatchContent(String matchContent) {
        this.matchContent = matchContent;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAlgoVer() {
        return algoVer;
    }

    public void setAlgoVer(String algoVer) {
        this.algoVer = algoVer;
    }

    @Override
    public String toString() {
        return "BubbleBean{type=" + type + ", intent=" + intent + ", content=" + content + "}";
    }
}
