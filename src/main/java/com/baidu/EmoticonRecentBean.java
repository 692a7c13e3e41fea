package com.baidu;

/**
 * A recently used emoticon (text face) and the time it was last used.
 */
public class EmoticonRecentBean {
    /** Row id; null until the row is inserted. */
    public Long id;
    public String text;
    public long timeStamp;

    public EmoticonRecentBean() {
    }

    public EmoticonRecentBean(Long id, String text, long timeStamp) {
        this.id = id;
        this.text = text;
        this.timeStamp = timeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
