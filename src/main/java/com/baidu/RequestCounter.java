/*
 * Provides static helpers for a request count held in an AtomicLong, where Long.MAX_VALUE means
 * unbounded. Additions saturate at that value, and subtraction leaves it unchanged. Every update
 * runs in a compare-and-set retry loop, so concurrent callers do not lose updates.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter {

    public static long getAndAddCapped(
        AtomicLong requested, long elementsToAdd) {
        AppMethodBeat.i(92747);

        while (true) {
            long current = requested.get();
            long updatedRequest = addCapped(current, elementsToAdd);
            // Retries until no other thread has changed the value in between, then returns the
            // value from before the addition; for example, 5 plus 3 stores 8 and returns 5.
            if (requested.compareAndSet(current, updatedRequest)) {
                AppMethodBeat.o(92747);
                return current;
            }
        }
    }

    public static long subtractProduced(
        AtomicLong requested, long elementsToSubtract) {
        AppMethodBeat.i(92822);
        while(true) {
            long current = requested.get();
            // Returns the new count: 5 minus 3 stores and returns 2, while a count already at
            // Long.MAX_VALUE is returned unchanged.
            if (current != Long.MAX_VALUE) {
                long updatedRequest = current - elementsToSubtract;
                if (updatedRequest < 0L) {
                    IllegalStateException exception = new IllegalStateException("More produced than requested: " + updatedRequest);
                    AppMethodBeat.o(92822);
                    throw exception;
                }

                if (!requested.compareAndSet(current, updatedRequest)) {
                    continue;
                }

                current = updatedRequest;
            }
            AppMethodBeat.o(92822);
            return current;
        }
    }

    public static boolean isNonZero(long n) {
        AppMethodBeat.i(92829);
        if (n < 0L) {
            IllegalArgumentException exception = new IllegalArgumentException("n >= 0 required but it was " + n);
            AppMethodBeat.o(92829);
            throw exception;
        }

        boolean result = n != 0L;
        AppMethodBeat.o(92829);
        return result;
    }

    // Adds the two values, saturating at Long.MAX_VALUE on overflow.
    public static long addCapped(long a, long b) {
        // Both inputs are expected to be non-negative, since any negative sum is read as overflow.
        long u = a + b;
        return u < 0L ? Long.MAX_VALUE : u;
    }
}
