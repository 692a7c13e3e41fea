package com.baidu;

/**
 * Reports an object's priority; Defaults gives a fixed fallback.
 */
public interface Prioritized {

    int getPriority();

    final class Defaults {

        /**
         * Ignores its argument and always returns -1.
         */
        public static int priorityOf(Prioritized object) {
            return -1;
        }
    }
}
