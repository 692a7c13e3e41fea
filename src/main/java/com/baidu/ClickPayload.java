package com.baidu;

/**
 * Pairs an id with an arbitrary payload. Both fields are public and mutable.
 */
public class ClickPayload {

    public long id;

    public Object payload;

    public ClickPayload(long id, Object payload) {
        this.id = id;
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public long getId() {
        return id;
    }

    /** When the entry was made (its id is the epoch-millisecond time of its hour). */
    public long getTimestamp() {
        return id;
    }
}
