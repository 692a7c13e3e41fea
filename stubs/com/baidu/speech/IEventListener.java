/*
 * Stand-in for com.baidu.speech.IEventListener, the speech SDK's event callback (the speech SDK
 * is not available; see SpeechEventManager).
 */
package com.baidu.speech;

/** An event of the speech SDK: its name ("asr.ready", "asr.finish", ...), JSON params and data. */
public interface IEventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
