/*
 * Digest contributor that adds nothing. Its one shared instance, created in the static
 * initializer, leaves the MessageDigest unchanged and prints as a fixed name.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdater {
    public static final EmptySignature INSTANCE;

    static {
        AppMethodBeat.i(21498);
        INSTANCE = new EmptySignature();
        AppMethodBeat.o(21498);
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void computeDigest(MessageDigest messageDigest) {}

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
