/*
 * Static helpers that read or write a whole file as a string and delete files or directory trees.
 * deleteRecursively and deleteContents call each other to walk a tree depth first, so children are
 * removed before their directory.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils7 {

    public static String readFileToString(String fileName) throws IOException {
        AppMethodBeat.i(107401);
        File file = new File(fileName);
        // The buffer is sized from File.length(), which is 0 for a missing file; opening the
        // stream then throws FileNotFoundException.
        byte[] b = new byte[Long.valueOf(file.length()).intValue()];
        FileInputStream fis = new FileInputStream(file);
        try {
            fis.read(b);
        } finally {
            fis.close();
        }
        String resultString = new String(b, "utf-8");
        AppMethodBeat.o(107401);
        return resultString;
    }

    public static boolean deleteRecursively(File file) {
        AppMethodBeat.i(107414);
        // A missing file counts as already deleted.
        if (!file.exists()) {
            AppMethodBeat.o(107414);
            return true;
        }

        // The result for the contents is ignored here; file.delete() below alone decides whether
        // the directory itself is reported as removed.
        if (file.isDirectory())
            deleteContents(file);

        boolean deleted = file.delete();
        AppMethodBeat.o(107414);
        return deleted;
    }

    public static void writeStringToFile(String fileName, String content) throws IOException {
        AppMethodBeat.i(107409);
        // Passing false opens the file in truncate mode, which replaces any existing content.
        FileOutputStream fos = new FileOutputStream(fileName, false);
        try {
            fos.write(content.getBytes());
        } finally {
            fos.close();
        }
        AppMethodBeat.o(107409);
    }

    public static boolean deleteContents(File dir) {
        AppMethodBeat.i(107423);
        if (!dir.exists()) {
            AppMethodBeat.o(107423);
            return false;
        }

        if (!dir.isDirectory()) {
            AppMethodBeat.o(107423);
            return false;
        }

        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, and that case reports true.
        if (files == null) {
            AppMethodBeat.o(107423);
            return true;
        }

        boolean allDeletedOk = true;

        for (File file : files) {
            // Keeps going after a failure, so every sibling is still attempted.
            if (!deleteRecursively(file)) {
                allDeletedOk = false;
            }
        }
        AppMethodBeat.o(107423);
        return allDeletedOk;
    }
}
