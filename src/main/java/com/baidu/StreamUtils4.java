/*
 * Copies an input stream to an output stream, or reads it whole into a String in a named charset,
 * looping until read returns no more data; neither method closes or flushes the streams.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class StreamUtils4 {
    public static void copyStream(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        AppMethodBeat.i(57527);
        // A buffer size of 0 makes read return 0 at once, so nothing is copied.
        byte[] buffer = new byte[i];
        while (true) {
            int read = inputStream.read(buffer);
            // A read of 0 ends the loop just as -1 does.
            if (read > 0) {
                outputStream.write(buffer, 0, read);
            } else {
                AppMethodBeat.o(57527);
                return;
            }
        }
    }

    public static String readToString(InputStream inputStream, String str) throws IOException {
        AppMethodBeat.i(57535);
        CharArrayWriter charArrayWriter = new CharArrayWriter();
        // An unknown charset name throws UnsupportedEncodingException here.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, str);
        char[] buffer = new char[8192];
        while (true) {
            int read = inputStreamReader.read(buffer);
            if (read > 0) {
                charArrayWriter.write(buffer, 0, read);
            } else {
                String result = charArrayWriter.toString();
                AppMethodBeat.o(57535);
                return result;
            }
        }
    }
}
