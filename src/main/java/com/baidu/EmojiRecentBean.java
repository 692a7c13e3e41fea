package com.baidu;

/**
 * A recently used emoji and the time it was last used.
 */
public class EmojiRecentBean {
    /** Row id; null until the row is inserted. */
    public Long id;
    public String text;
    public long timeStamp;

    public EmojiRecentBean() {
    }

    public EmojiRecentBean(Long id, String text, long timeStamp) {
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
