/*
 * Implements ByteSource; loading the class passes five short character sets to ByteString.g and
 * reads ByteString.EMPTY.
 */
package com.baidu;

import java.io.IOException;

import okio.ByteString;

public final class ByteStringDelimiters implements ByteSource {
    static {
        ByteString.g("[]{}\"'/#");
        ByteString.g("'\\");
        ByteString.g("\"\\");
        ByteString.g("\r\n");
        ByteString.g("*");
        ByteString byteString = ByteString.EMPTY;
    }

    public void release() throws IOException {
        throw null;
    }
}
