/*
 * Holds a shared US-ASCII Charset and two I/O helpers. One empties a directory tree. The other
 * closes a resource and swallows checked failures.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class CharsetHolder {
    public static final Charset ASCII;

    static {
        AppMethodBeat.i(3695);
        ASCII = Charset.forName("US-ASCII");
        Charset.forName("UTF-8");
        AppMethodBeat.o(3695);
    }

    /**
     * Deletes everything under directory, depth first, but keeps directory itself. It throws if
     * listFiles returns null, which happens when directory is not a directory or cannot be listed.
     * It also throws on the first entry that fails to delete, and entries deleted before that stay
     * deleted.
     */
    public static void deleteRecursively(File directory) throws IOException {
        AppMethodBeat.i(3687);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The subdirectory is emptied first because File.delete fails on a directory
                    // that still has entries.
                    deleteRecursively(file);
                }
                if (!file.delete()) {
                    IOException iOException = new IOException("failed to delete file: " + file);
                    AppMethodBeat.o(3687);
                    throw iOException;
                }
            }
            AppMethodBeat.o(3687);
            return;
        }
        IOException iOException2 = new IOException("not a readable directory: " + directory);
        AppMethodBeat.o(3687);
        throw iOException2;
    }

    /**
     * A null argument does nothing. A RuntimeException from close propagates, while checked
     * exceptions such as IOException are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        AppMethodBeat.i(3691);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                AppMethodBeat.o(3691);
                throw rethrown;
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(3691);
    }
}
