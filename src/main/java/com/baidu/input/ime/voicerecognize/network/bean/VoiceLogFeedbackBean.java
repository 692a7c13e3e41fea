package com.baidu.input.ime.voicerecognize.network.bean;

/**
 * Answer of the server to an uploaded offline-voice log: the time it took the log in, as the
 * server wrote it.
 */
public class VoiceLogFeedbackBean {

    public String time;

    public String getTime() {
        return time;
    }
}
