package com.baidu;

/**
 * A special event that the input core reports to the input connection callback (see
 * InputConnectionCallback.onSpecialEvent): its code says what it is (8 a sentence prediction with
 * its text, 2 a switch to the cloud plan, 16 bytes to be written to a file), with the text or the
 * bytes that go with it.
 */
public class CoreSpecialEvent {
    private final int code;
    private final String text;
    private final byte[] bytes;

    public CoreSpecialEvent(int code, String text, byte[] bytes) {
        this.code = code;
        this.text = text;
        this.bytes = bytes;
    }

    /** What the event is (8, 2 or 16; see the class comment). */
    public int getCode() {
        return code;
    }

    /** The event's text (the predicted sentence of code 8), or null. */
    public String getText() {
        return text;
    }

    /** The event's bytes (what code 16 writes to a file), or null. */
    public byte[] getBytes() {
        return bytes;
    }
}
