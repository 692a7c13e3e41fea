/*
 * Opens a file path as an InputStream: openStream delegates to openFileStream, which wraps a new
 * FileInputStream, each bracketed by AppMethodBeat i/o calls with its own id, while init accepts a
 * Context and does nothing.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStreams {
    public static InputStream openFileStream(String name) throws IOException {
        AppMethodBeat.i(101043);
        // A missing or unreadable path throws here as an IOException; on success the caller owns
        // the stream and must close it.
        FileInputStream fileInputStream = new FileInputStream(new File(name));
        AppMethodBeat.o(101043);
        return fileInputStream;
    }

    public static InputStream openStream(String name) throws IOException {
        AppMethodBeat.i(101042);
        InputStream openFileStream = openFileStream(name);
        AppMethodBeat.o(101042);
        return openFileStream;
    }

    public static void init(Context context) {
    }
}
