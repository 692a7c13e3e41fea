package com.baidu;

import kotlin.text.Charsets;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.charset.Charset;

public final class Utf8ConversionKt {
    /**
     * Decodes with the charset in Charsets.UTF_8. Malformed byte sequences are replaced, not rejected. Null
     * input fails the precondition check.
     */
    public static final String toUtf8String(byte[] bArr) {
        AppMethodBeat.i(71225);
        Preconditions4.requireParamNotNull(bArr, "$this$toUtf8String");
        Charset charset = Charsets.UTF_8;
        String str = new String(bArr, charset);
        AppMethodBeat.o(71225);
        return str;
    }

    public static final byte[] toUtf8Bytes(String str) {
        AppMethodBeat.i(71230);
        Preconditions4.requireParamNotNull(str, "$this$asUtf8ToByteArray");
        // Unmappable characters are replaced rather than throwing.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Preconditions4.requireValueNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        AppMethodBeat.o(71230);
        return bytes;
    }
}
