package com.baidu.input.ime.searchservice.bean;

import java.io.Serializable;

/**
 * One translation result: the source text and its translation, with the codes of the detected
 * source language and of the target language ("zh", "en", ...).
 */
public class TransResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String from;
    private String to;
    private String src;
    private String dst;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }
}
