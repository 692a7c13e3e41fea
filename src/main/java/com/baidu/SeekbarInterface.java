package com.baidu;

/**
 * The range of a seek bar wrapper. The defaults answer for a wrapper that holds no bar yet: the
 * platform's default range 0..100, and setting a bound changes nothing.
 */
public interface SeekbarInterface {

    default int getMax() {
        return 100;
    }

    default void setMax(int max) {
    }

    default int getMin() {
        return 0;
    }

    default void setMin(int min) {
    }
}
