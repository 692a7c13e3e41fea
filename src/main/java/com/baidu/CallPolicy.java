package com.baidu;

/**
 * How long a store request may take: a list page may take longer than an item's detail, which
 * the user waits for in front of a dialog.
 */
public final class CallPolicy {
    /** Seconds to connect, and seconds for the whole request. */
    public final int connectSeconds;
    public final int callSeconds;

    private CallPolicy(int connectSeconds, int callSeconds) {
        this.connectSeconds = connectSeconds;
        this.callSeconds = callSeconds;
    }

    private static final CallPolicy LIST = new CallPolicy(10, 30);
    private static final CallPolicy DETAIL = new CallPolicy(10, 15);

    /** A page of a list. */
    public static CallPolicy forList() {
        return LIST;
    }

    /** One item's detail. */
    public static CallPolicy forDetail() {
        return DETAIL;
    }
}
