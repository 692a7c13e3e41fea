package com.vivo.imesdk.bean;

import androidx.annotation.Keep;

/** 卡片: what a bubble opens, with where its data came from. */
@Keep
public class CardBean {
    private String requestId;
    private String source;
    private String description;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
