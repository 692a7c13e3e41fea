package com.baidu.simeji.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the Simeji modules: directories and files made on demand, whole text files read
 * and written in UTF-8.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the directory at path and its parents when missing. */
    public static boolean ensurePathExist(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The file at path, made empty (with its parent directories) when it does not exist. */
    public static File ensureFileExist(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot make " + parent);
            }
            if (!file.createNewFile() && !file.exists()) {
                throw new IOException("cannot make " + file);
            }
        }
        return file;
    }

    /** The whole text of the file at path, or null when it is missing or cannot be read. */
    public static String readFileContent(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes text as the whole content of the file at path, making the file when missing. */
    public static void saveTextToStorage(String path, String text) throws IOException {
        File file = ensureFileExist(path);
        try (OutputStream out = new FileOutputStream(file, false)) {
            if (text != null) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Moves the file at from to to; false when it could not. */
    public static boolean renameFile(String from, String to) {
        File source = new File(from);
        return source.exists() && source.renameTo(new File(to));
    }

    /**
     * Appends text as one line to the file name + suffix in the folder dir (made when missing).
     * A file that has reached maxSize bytes takes no more lines.
     */
    public static boolean appendTextToFile(String dir, String text, String name, String suffix, int maxSize) {
        if (text == null || !ensurePathExist(dir)) {
            return false;
        }
        File file = new File(dir, name + suffix);
        if (maxSize > 0 && file.length() >= maxSize) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }
}
