package com.baidu;

/**
 * The text that a share commits straight into the host's input field (WeChat text shares).
 */
public final class ShareTextHelper {

    private ShareTextHelper() {
    }

    /**
     * The text to commit for the shared content: the content as it is ("" for null).
     */
    public static String toCommitText(String content) {
        return content == null ? "" : content;
    }
}
