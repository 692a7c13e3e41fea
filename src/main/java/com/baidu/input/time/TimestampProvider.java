package com.baidu.input.time;

/**
 * The clock that the ad and suggestion statistics stamp their reports with, reached as
 * {@code TimestampProvider.Companion.getInstance()}. It reads the system clock (there is no
 * corrected server time).
 */
public final class TimestampProvider {
    /** Gives the one provider. */
    public static final Companion Companion = new Companion();

    private static final TimestampProvider INSTANCE = new TimestampProvider();

    private TimestampProvider() {
    }

    /** The current time in milliseconds since the epoch. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Hands out the one provider. */
    public static final class Companion {
        private Companion() {
        }

        public TimestampProvider getInstance() {
            return INSTANCE;
        }
    }
}
