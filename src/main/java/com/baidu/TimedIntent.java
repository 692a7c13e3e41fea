package com.baidu;

import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TimedIntent {
    public final Intent intent;
    public long timestamp;

    public TimedIntent(Intent intent) {
        AppMethodBeat.i(14028);
        this.intent = intent;
        this.timestamp = System.currentTimeMillis();
        AppMethodBeat.o(14028);
    }

    public final Intent getIntent() {
        return intent;
    }

    public final boolean isExpired() {
        AppMethodBeat.i(14053);
        // 5 * 60 * 1000 = 300,000 ms from creation. An age of exactly 300,000 ms is not yet
        // expired.
        boolean expired = System.currentTimeMillis() - timestamp > 5 * 60 * 1000;
        AppMethodBeat.o(14053);
        return expired;
    }

    public final boolean isValid() {
        AppMethodBeat.i(14046);
        // Both a non-null intent and an age within the limit are required.
        boolean valid = intent != null && !isExpired();
        AppMethodBeat.o(14046);
        return valid;
    }
}
