/*
 * Creates one shared RESUME_TOKEN Symbol when the class initializes, for code to compare against.
 */
package com.baidu;

import kotlinx.coroutines.internal.Symbol;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ResumeTokens {
    public static final Symbol resumeToken;

    static {
        AppMethodBeat.i(47659);
        resumeToken = new Symbol("RESUME_TOKEN");
        AppMethodBeat.o(47659);
    }
}
