/*
 * Mutable holder that keeps one InputStream in a public field, so callers can read or replace the
 * stream it carries.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;

public final class InputStreamHolder {
    public InputStream stream;

    public InputStreamHolder(InputStream inputStream) {
        AppMethodBeat.i(114039);
        this.stream = inputStream;
        AppMethodBeat.o(114039);
    }
}
