package com.baidu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: creating an empty file with its folders, and moving a file onto another path.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes sure {@code file} exists as a plain file, creating its parent folders first.
     *
     * @return true when the file exists afterwards
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Moves {@code src} onto {@code dest}, replacing it. A rename is tried first; across file
     * systems the content is copied and the source deleted.
     *
     * @throws IOException when the source is missing or the move fails
     */
    public static void move(File src, File dest) throws IOException {
        if (!src.exists()) {
            throw new IOException("source does not exist: " + src);
        }
        if (src.getCanonicalFile().equals(dest.getCanonicalFile())) {
            return;
        }
        if (dest.exists() && !dest.delete()) {
            throw new IOException("cannot replace " + dest);
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create folder " + parent);
        }
        if (src.renameTo(dest)) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            IoUtils2.closeQuietly(in);
            IoUtils2.closeQuietly(out);
        }
        if (!src.delete()) {
            throw new IOException("cannot delete " + src + " after copying");
        }
    }

    /** Creates the folder and its missing parents; true when it exists afterwards. */
    public static boolean forceMkdir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /** Opens the file at the path for reading. */
    public static FileInputStream openFileInput(String path) throws IOException {
        return new FileInputStream(path);
    }

    /** Opens the app asset at the path for reading. */
    public static InputStream openAssetStream(android.content.Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    /** Deletes the file, or the folder with everything in it; true when nothing is left. */
    public static boolean forceDelete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                forceDelete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Copies the file, or the folder with everything in it, onto the destination path. */
    public static void copyFileOrDirectory(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyFileOrDirectory(child, new File(dest, child.getName()));
                }
            }
            return;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Reads the one serialized object that the file holds. */
    public static Object readObjectFile(File file) throws IOException, ClassNotFoundException {
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }

    /** Writes the object, serialized, as the file's whole content, creating its folders. */
    public static void writeObjectToFile(Object object, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        }
    }

    /** Deletes the file or folder at the path; a null or empty path, or a missing file, is fine. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return true;
        }
        return forceDelete(new File(path));
    }

    /** Copies the file or folder at the source path onto the destination path. */
    public static void copyFileByPath(String srcPath, String destPath) throws IOException {
        copyFileOrDirectory(new File(srcPath), new File(destPath));
    }

    /**
     * Opens what a HostInfo names: a raw resource when its type is 4 (the id in its level), else
     * an asset of its context by name.
     */
    private static InputStream openHostStream(HostInfo info) throws IOException {
        android.content.Context context = info.getContext();
        if (info.getType() == 4) {
            return context.getResources().openRawResource(info.getLevel());
        }
        return context.getAssets().open(info.getName());
    }

    /** The bytes of the asset or raw resource a HostInfo names; null when it cannot be read. */
    public static byte[] readAssetBytes(HostInfo info) {
        try (InputStream in = openHostStream(info)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The UTF-8 text of the asset or raw resource a HostInfo names; null when it cannot be read. */
    public static String readText(HostInfo info) {
        byte[] bytes = readAssetBytes(info);
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The bitmap in the asset or raw resource a HostInfo names; null when it cannot be decoded. */
    public static android.graphics.Bitmap loadBitmap(HostInfo info) {
        byte[] bytes = readAssetBytes(info);
        return bytes == null ? null : android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
