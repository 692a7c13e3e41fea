package com.baidu;

/**
 * How a keymap layout scrolls: its scroll options, or none.
 */
public class ScrollConfig {
    /** The scroll options of a layout. */
    public static class Options {
        /** The layout scrolls vertically (a long symbol list, ...). */
        public boolean verticalScroll;

        public Options(boolean verticalScroll) {
            this.verticalScroll = verticalScroll;
        }
    }

    private Options options;

    public ScrollConfig(Options options) {
        this.options = options;
    }

    /** The options, or null when the layout does not scroll. */
    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }
}
