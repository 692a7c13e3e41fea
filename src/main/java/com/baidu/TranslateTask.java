package com.baidu;

/**
 * One request queued for the translate thread: the text, what to do with it (0 translate,
 * 1 partial commit, 2 release, 3 cancel) and the session that queued it.
 */
public class TranslateTask {

    public static final int TYPE_TRANSLATE = 0;
    public static final int TYPE_PARTIAL = 1;
    public static final int TYPE_RELEASE = 2;
    public static final int TYPE_CANCEL = 3;

    private final String text;
    private final int type;
    private final String sessionId;

    public TranslateTask(String text, int type, String sessionId) {
        this.text = text;
        this.type = type;
        this.sessionId = sessionId;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getSessionId() {
        return sessionId;
    }
}
