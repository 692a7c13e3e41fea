/*
 * Stand-in for com.baidu.speech.utils.IVoiceLog, the speech SDK's log sink (the speech SDK is not
 * available).
 */
package com.baidu.speech.utils;

/** Where the speech SDK writes its log lines, by level. */
public interface IVoiceLog {
    void d(String tag, String content);

    void i(String tag, String content);

    void e(String tag, String content);

    void w(String tag, String content);
}
