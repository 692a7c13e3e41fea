package com.baidu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Whole-file reads and writes by path, with failures answered by null or false instead of
 * exceptions, and a one-line description of a file for error reports.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /** Opens a file for reading, or null when it cannot be opened. */
    public static FileInputStream openFileInput(String path) {
        return FileUtils8.openFileInput(path);
    }

    /** Makes a directory and its parents; true when it exists afterwards. */
    public static boolean forceMkdir(File dir) {
        return FileUtils8.forceMkdir(dir);
    }

    /**
     * The bytes of a file, or null when it is missing or unreadable; deleteAfter removes the file
     * once it was read (for temporary files).
     */
    public static byte[] readFile(String path, boolean deleteAfter) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = null;
        try (FileInputStream in = new FileInputStream(file)) {
            long length = file.length();
            if (length <= Integer.MAX_VALUE) {
                data = new byte[(int) length];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                if (read < data.length) {
                    byte[] shorter = new byte[read];
                    System.arraycopy(data, 0, shorter, 0, read);
                    data = shorter;
                }
            }
        } catch (IOException e) {
            data = null;
        }
        if (deleteAfter) {
            file.delete();
        }
        return data;
    }

    /** Writes the bytes to a file, replacing it and making its folders; false on failure or null data. */
    public static boolean writeFile(String path, byte[] data) {
        if (path == null || data == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !FileUtils8.forceMkdir(parent)) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** " exists=…, size=…, modified=…" for a path, for logs; " missing" when there is no file. */
    public static String describe(String path) {
        if (path == null) {
            return " null";
        }
        File file = new File(path);
        if (!file.exists()) {
            return " missing";
        }
        String modified = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()));
        return " exists=true, dir=" + file.isDirectory() + ", size=" + file.length() + ", modified=" + modified;
    }
}
