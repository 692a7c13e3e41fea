package com.baidu;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small stream helpers: quiet closing, reading a whole stream into bytes and writing bytes to a
 * file.
 */
public final class IoUtils4 {

    private IoUtils4() {
    }

    /** Closes the given closeable, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads the stream to its end and returns what it held. The stream is closed afterwards, so
     * callers may pass a freshly opened stream. A null stream gives null.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Skips offset bytes of the stream, then reads up to length bytes from it in chunks of at most
     * bufferSize and returns what was read (shorter if the stream ends first). The stream is left
     * open. A null stream gives null.
     */
    public static byte[] readBytes(InputStream in, int offset, int length, int bufferSize)
            throws IOException {
        if (in == null) {
            return null;
        }
        long toSkip = offset;
        while (toSkip > 0) {
            long skipped = in.skip(toSkip);
            if (skipped <= 0) {
                break;
            }
            toSkip -= skipped;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 0));
        byte[] buffer = new byte[Math.max(bufferSize, 1)];
        int remaining = length;
        while (remaining > 0) {
            int read = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (read == -1) {
                break;
            }
            out.write(buffer, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    /**
     * Writes data to file, appending when append is set, creating the parent folder if needed.
     * Returns true when everything was written, false on a null argument or any I/O failure.
     */
    public static boolean writeBytes(File file, byte[] data, boolean append) {
        if (file == null || data == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Copies the stream to file, replacing what the file held, and closes both. Returns the
     * number of bytes written; a null argument gives -1.
     */
    public static long copyToFile(InputStream in, File file) throws IOException {
        if (in == null || file == null) {
            closeQuietly(in);
            return -1;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
            out.flush();
            return total;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /** Closes the given closeable, ignoring null and any IOException. */
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /** The MD5 digest of all that the stream holds; the stream is read to its end and closed. */
    public static byte[] md5Bytes(InputStream in) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        } finally {
            closeQuietly(in);
        }
    }

    /** The digest as lower-case hex digits. */
    public static String md5String(byte[] digest) {
        return Md5Utils2.toHex(digest);
    }

    /**
     * Writes length bytes of data from offset to the stream, then closes it: callers hand over a
     * freshly opened stream. Throws what the stream throws.
     */
    public static void write(byte[] data, int offset, int length, java.io.OutputStream out) throws IOException {
        try {
            out.write(data, offset, length);
            out.flush();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Copies the stream to out: skips offset bytes of in, then copies up to length bytes in chunks
     * of at most bufferSize, and returns the number of bytes copied (less than length if in ends
     * first). Both streams are closed afterwards.
     */
    public static long copy(InputStream in, java.io.OutputStream out, int offset, int length, int bufferSize)
            throws IOException {
        try {
            if (offset > 0) {
                long skipped = 0;
                while (skipped < offset) {
                    long n = in.skip(offset - skipped);
                    if (n <= 0) {
                        break;
                    }
                    skipped += n;
                }
            }
            byte[] buffer = new byte[Math.max(1, bufferSize)];
            long copied = 0;
            while (copied < length) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, length - copied));
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                copied += read;
            }
            out.flush();
            return copied;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Makes sure the file exists: creates its missing parent folders and an empty file. True when
     * the file is there afterwards, false when it could not be made (or a folder stands there).
     */
    public static boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.isFile()) {
            return true;
        }
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.createNewFile() || file.isFile();
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** The gzip of the bytes, or null when compressing fails. */
    public static byte[] compress(byte[] data) {
        try {
            return GzipUtils.compress(data);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes length chars of data from offset to the writer, then closes it, as {@link #write}
     * does with bytes. Throws what the writer throws.
     */
    public static void writeChars(char[] data, int offset, int length, java.io.Writer out) throws IOException {
        try {
            out.write(data, offset, length);
            out.flush();
        } finally {
            closeQuietly(out);
        }
    }
}
