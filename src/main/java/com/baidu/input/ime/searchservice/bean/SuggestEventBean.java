package com.baidu.input.ime.searchservice.bean;

import com.baidu.input.ime.cloudinput.CloudOutputService;

/**
 * The cloud suggestions for one editor, as handed to the suggestion bar or posted to the search
 * service: the editor's id, the services to show and whether the bar is to close afterwards.
 */
public class SuggestEventBean {
    public final int editorId;
    public final CloudOutputService[] cloudOutputServices;
    public final boolean toClose;

    public SuggestEventBean(int editorId, CloudOutputService[] cloudOutputServices, boolean toClose) {
        this.editorId = editorId;
        this.cloudOutputServices = cloudOutputServices;
        this.toClose = toClose;
    }

    public int getEditorId() {
        return editorId;
    }

    public CloudOutputService[] getCloudOutputServices() {
        return cloudOutputServices;
    }

    public boolean isToClose() {
        return toClose;
    }
}
