package com.baidu;

/**
 * The guide (a hint bubble that teaches a gesture or entry) that the keyboard shows now, and how
 * many keymap switches it has been up for. The service holds one ({@code ImeService.guideManager}).
 */
public class GuideManager {

    /** One guide: whether it is up, and its count of keymap switches. */
    public static class Guide {
        /** Switches of the keymap since the guide came up; reset by a switch unless skipped. */
        public int count;

        /** Set to let the next keymap switch leave {@link #count} as it is. */
        public boolean skipNext;

        private boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
            if (!active) {
                count = 0;
                skipNext = false;
            }
        }
    }

    private Guide current = new Guide();

    /** The guide of now; never null (an inactive guide while none is up). */
    public Guide current() {
        return current;
    }

    /** Makes {@code guide} the guide of now; null gives an inactive one. */
    public void setCurrent(Guide guide) {
        current = guide != null ? guide : new Guide();
    }

    /** Whether a guide is up and waits for the user (it came up and was not acted on yet). */
    public boolean isGuidePending() {
        return current.isActive() && current.count == 0;
    }
}
