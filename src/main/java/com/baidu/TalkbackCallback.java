package com.baidu;

/**
 * What a seek bar's owner registers for the bar's talkback (spoken feedback) handling; the bar keeps
 * it for its accessibility announcements.
 */
public interface TalkbackCallback {
}
