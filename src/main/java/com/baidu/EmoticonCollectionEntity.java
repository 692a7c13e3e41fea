package com.baidu;

/**
 * A collected emoticon (text face): its text and the time it was collected, the latest first.
 */
public class EmoticonCollectionEntity {
    /** Row id; null until the row is inserted. */
    public Long id;
    public String text;
    public long timeStamp;

    public EmoticonCollectionEntity() {
    }

    public EmoticonCollectionEntity(Long id, String text, long timeStamp) {
        this.id = id;
        this.text = text;
        this.timeStamp = timeStamp;
    }

    /**
     * For an emoticon that carries an item id: a numeric id becomes the row id, any other id (or
     * none) leaves the row id to the database.
     */
    public EmoticonCollectionEntity(String itemId, String text, long timeStamp) {
        this(parseRowId(itemId), text, timeStamp);
    }

    private static Long parseRowId(String itemId) {
        if (itemId == null) {
            return null;
        }
        try {
            return Long.valueOf(itemId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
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
