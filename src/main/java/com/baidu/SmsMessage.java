package com.baidu;

/**
 * One text message read from the phone's message store, as SmsObserver hands it to SmsHandler:
 * its row id, body, sender and time, and whether it came from the normal SMS inbox (true) or the
 * extended provider (false).
 */
public class SmsMessage {
    private String id;
    private String body;
    private String sender;
    private long timestamp;
    private boolean normalSms;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * When the message arrived, in milliseconds since the epoch; 0 when unknown.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isNormalSms() {
        return normalSms;
    }

    public void setNormalSms(boolean normalSms) {
        this.normalSms = normalSms;
    }
}
