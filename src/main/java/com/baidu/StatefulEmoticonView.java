package com.baidu;

/** An AR emoticon list view that shows an empty state and tells when its request timed out. */
public interface StatefulEmoticonView {
    void showEmpty();

    void showContent();

    void setRenderCallback(EmoticonCallback callback);
}
