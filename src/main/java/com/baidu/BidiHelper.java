package com.baidu;

import androidx.core.text.BidiFormatter;

/**
 * Formats text for right-to-left layouts, so that it keeps its own direction where it stands.
 */
public class BidiHelper {
    private static final BidiHelper INSTANCE = new BidiHelper();

    public static BidiHelper getInstance() {
        return INSTANCE;
    }

    /** The text wrapped in the direction marks that its own direction needs. */
    public String format(String text) {
        return BidiFormatter.getInstance().unicodeWrap(text);
    }
}
