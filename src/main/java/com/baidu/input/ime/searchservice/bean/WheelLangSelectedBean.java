package com.baidu.input.ime.searchservice.bean;

import java.io.Serializable;

/**
 * The pair of translation languages picked on the language wheels: source and target codes, their
 * short display names and wheel positions. {@code needSecond} is set when auto-detection found the
 * target language itself, so the text is translated a second time into the other language.
 * Saved as JSON in the preferences.
 */
public class WheelLangSelectedBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String from;
    private String fromName;
    private int fromPos;
    private String to;
    private String toName;
    private int toPos;
    private boolean needSecond;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getFromPos() {
        return fromPos;
    }

    public void setFromPos(int fromPos) {
        this.fromPos = fromPos;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getToPos() {
        return toPos;
    }

    public void setToPos(int toPos) {
        this.toPos = toPos;
    }

    public boolean isNeedSecond() {
        return needSecond;
    }

    public void setNeedSecond(boolean needSecond) {
        this.needSecond = needSecond;
    }
}
