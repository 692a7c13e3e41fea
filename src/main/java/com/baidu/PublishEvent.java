package com.baidu;

/**
 * Something that voice input published (a recognition started, a setting changed, ...): its
 * kind and an optional payload.
 */
public class PublishEvent {
    public final int type;
    public final Object data;

    public PublishEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
