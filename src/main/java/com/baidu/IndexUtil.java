package com.baidu;

public final class IndexUtil {
    public static int toZeroBased(int i) {
        // zero is not a valid one-based value
        if (i == 0) {
            // throw null raises NullPointerException, so zero fails with that exception.
            throw null;
        }
        return i - 1;
    }
}
