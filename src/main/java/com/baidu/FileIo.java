package com.baidu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Whole-file reads and writes by path: a file is read into one byte array, or an array is
 * written as the file's full content.
 */
public final class FileIo {

    private static final String TAG = "FileIo";

    private FileIo() {
    }

    /**
     * Reads the whole file at {@code path}.
     *
     * @param logErrors whether a failed read is logged
     * @return the file's bytes, or null when it is missing, not a plain file or cannot be read
     */
    public static byte[] readBytes(String path, boolean logErrors) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        long length = file.length();
        if (length > Integer.MAX_VALUE) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) length];
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            if (offset < data.length) {
                byte[] shorter = new byte[offset];
                System.arraycopy(data, 0, shorter, 0, offset);
                data = shorter;
            }
            return data;
        } catch (IOException e) {
            if (logErrors) {
                Logger13.error(TAG, "readBytes " + path + ": " + e);
            }
            return null;
        } finally {
            IoUtils2.closeQuietly(in);
        }
    }

    /**
     * Writes {@code data} as the whole content of the file at {@code path}, creating its folder
     * when missing. A null array writes an empty file.
     *
     * @return true when every byte was written
     */
    public static boolean writeBytes(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (data != null) {
                out.write(data);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Logger13.error(TAG, "writeBytes " + path + ": " + e);
            return false;
        } finally {
            IoUtils2.closeQuietly(out);
        }
    }
}
