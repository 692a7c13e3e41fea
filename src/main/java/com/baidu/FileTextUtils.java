/*
 * Small I/O helpers. readText reads a whole file into a String with the platform default charset
 * and returns null on any Exception; closeQuietly and ignore swallow failures.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileTextUtils {
    public static String readText(File file) {
        String content;
        AppMethodBeat.i(44549);
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            // Reads in chunks of 8192 chars until read returns -1 at end of file; an empty file
            // yields "".
            char[] buffer = new char[8192];
            CharArrayWriter writer = new CharArrayWriter();
            while (true) {
                int bufferLength = reader.read(buffer);
                if (bufferLength <= 0) {
                    break;
                }
                writer.write(buffer, 0, bufferLength);
            }
            content = writer.toString();
            // A failure while closing after a successful read is swallowed, so the content is
            // still returned.
            try {
                reader.close();
            } catch (Exception e) {
                ignore(e);
            }
            AppMethodBeat.o(44549);
            return content;
        } catch (Exception e2) {
            ignore(e2);
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e3) {
                    ignore(e3);
                }
            }
            AppMethodBeat.o(44549);
            return null;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e4) {
                    ignore(e4);
                }
            }
            AppMethodBeat.o(44549);
            throw th;
        }
    }

    public static void closeQuietly(Closeable value) {
        AppMethodBeat.i(44553);
        if (value != null) {
            try {
                value.close();
            } catch (IOException e) {
                ignore(e);
            }
        }
        AppMethodBeat.o(44553);
    }

    /**
     * The empty body discards whatever exception is passed in.
     */
    public static void ignore(Throwable exception) {
    }
}
