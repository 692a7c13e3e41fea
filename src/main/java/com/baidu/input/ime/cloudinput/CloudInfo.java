package com.baidu.input.ime.cloudinput;

/**
 * What the cloud input requests say about the device and the current editor: the id of the
 * editor that input goes to (ids from 101 on are the search service's own editors, whose
 * suggestions are posted as events) and whether the Baidu app is installed (1) or not (0).
 */
public final class CloudInfo {
    /** Id of the current editor; 0 until an editor sets it. */
    public static volatile int editorId;
    /** 1 if the Baidu app (com.baidu.searchbox) is installed, 0 if not. */
    public static volatile int baiduAppExist;

    private CloudInfo() {
    }

    public static int getEditorId() {
        return editorId;
    }

    public static void setEditorId(int id) {
        editorId = id;
    }
}
