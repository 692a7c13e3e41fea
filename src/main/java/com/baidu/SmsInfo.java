package com.baidu;

/**
 * A verification code found in an incoming SMS: who sent it, when, the code as it is offered to
 * the user and the code as it stood in the message. The hint bar shows it and copies it to the
 * clipboard; clear forgets it once used.
 */
public class SmsInfo {
    /**
     * The label that the copied code carries on the clipboard.
     */
    public static final String CLIP_LABEL = "sms_code";

    private String sender;
    private long timestamp;
    private String code;
    private String rawCode;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRawCode() {
        return rawCode;
    }

    public void setRawCode(String rawCode) {
        this.rawCode = rawCode;
    }

    /**
     * What the hint bar shows: the code.
     */
    public String getContent() {
        return code;
    }

    public String getClipLabel() {
        return CLIP_LABEL;
    }

    /**
     * What is copied: the code.
     */
    public String getClipText() {
        return code;
    }

    /**
     * Forgets the sender, time and codes.
     */
    public void clear() {
        sender = null;
        timestamp = 0L;
        code = null;
        rawCode = null;
    }
}
