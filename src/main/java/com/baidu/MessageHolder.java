/*
 * An immutable Flag that carries one message string; the Kotlin check throws on a null message
 * before any field is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHolder implements Flag {
    public final String message;

    public MessageHolder(String message) {
        Intrinsics.checkNotNull(message, "message");
        AppMethodBeat.i(13654);
        this.message = message;
        AppMethodBeat.o(13654);
    }

    public final String getMessage() {
        return this.message;
    }
}
