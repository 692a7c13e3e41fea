/*
 * Reads an input stream byte by byte until read() returns -1, then decodes all collected bytes
 * with the platform default charset through ByteArrayOutputStream.toString(); the stream is left
 * open for the caller to close.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils2 {
    public static String readStreamToString(InputStream inputStream) throws IOException {
        AppMethodBeat.i(107013);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int read = inputStream.read();
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(read);
        }
        String byteArrayOutputStream2 = byteArrayOutputStream.toString();
        AppMethodBeat.o(107013);
        return byteArrayOutputStream2;
    }
}
