/*
 * Wraps three java.io.File operations as instance methods: an existence check, a length lookup,
 * and building a File from a path string. Each one is bracketed by AppMethodBeat enter and exit
 * calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class FileHelper {

    public boolean exists(File file) {
        AppMethodBeat.i(25721);
        boolean exists = file.exists();
        AppMethodBeat.o(25721);
        return exists;
    }

    public long fileLength(File file) {
        AppMethodBeat.i(25725);
        // File.length() returns 0 for a missing file, so a zero here does not by itself mean an
        // existing empty file.
        long length = file.length();
        AppMethodBeat.o(25725);
        return length;
    }

    public File fileAt(String str) {
        AppMethodBeat.i(25732);
        File file = new File(str);
        AppMethodBeat.o(25732);
        return file;
    }
}
