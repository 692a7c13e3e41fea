package com.baidu;

/**
 * Something that holds resources and lets them go: write(reason) releases them for the given
 * reason, and release() does so with no reason given.
 */
public interface TextReceiver {
    void release();

    /** Releases what this holds; reason must not be null. */
    void write(String reason);

    /** The shared body of release(): a release with an empty reason. */
    final class Helper {
        private Helper() {
        }

        public static void writeEmpty(TextReceiver receiver) {
            receiver.write("");
        }
    }
}
