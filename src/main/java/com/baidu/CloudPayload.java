package com.baidu;

/**
 * Raw cloud data that the core received for the current input (the cloud panel's content).
 */
public class CloudPayload {
    private final byte[] data;

    public CloudPayload(byte[] data) {
        this.data = data;
    }

    /** The bytes of the cloud result, or null when there is none. */
    public byte[] getData() {
        return data;
    }
}
