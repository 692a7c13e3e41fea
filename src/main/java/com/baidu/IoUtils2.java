/*
 * Small file helpers: recursive deletion of a directory's contents, closing a resource while
 * ignoring checked failures, and a shared US-ASCII charset.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class IoUtils2 {

    /**
     * Deletes everything inside directory depth first, but not directory itself. Throws
     * IOException when a directory cannot be listed or an entry fails to delete, which stops the
     * walk and leaves the remaining entries in place.
     */
    public static void deleteRecursively(File directory) throws IOException {
        AppMethodBeat.i(19356);
        File[] files = directory.listFiles();
        if (files == null) {
            IOException iOException = new IOException("not a readable directory: " + directory);
            AppMethodBeat.o(19356);
            throw iOException;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                IOException iOException2 = new IOException("failed to delete file: " + file);
                AppMethodBeat.o(19356);
                throw iOException2;
            }
        }
        AppMethodBeat.o(19356);
    }

    /**
     * Null is ignored; runtime exceptions from close propagate, while checked exceptions are
     * discarded.
     */
    public static void closeQuietly(Closeable closeable) {
        AppMethodBeat.i(19366);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                AppMethodBeat.o(19366);
                throw e;
            } catch (Exception ignore) {
            }
        }
        AppMethodBeat.o(19366);
    }

    public static final Charset ASCII_CHARSET;

    static {
        AppMethodBeat.i(19374);
        ASCII_CHARSET = Charset.forName("US-ASCII");
        Charset.forName("UTF-8");
        AppMethodBeat.o(19374);
    }
}
