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
}
