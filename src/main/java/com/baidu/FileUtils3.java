/*
 * File helpers that delete single files or whole trees, copy one file under a file lock held
 * across processes, and close streams without throwing. copyFile relies on closeQuietly for every
 * stream and channel it opens. Every method pairs AppMethodBeat.i and .o with one id on each exit
 * path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.sdk.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;

public final class FileUtils3 {
    public static void deleteFile(String path) {
        AppMethodBeat.i(124738);
        File file = new File(path);
        // When the file exists it is deleted directly and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
            AppMethodBeat.o(124738);
            return;
        }
        try {
            // When exists() reports false, the parent's listing is searched for the same path and
            // that entry is deleted if found. A bare name has a null parent, which throws here;
            // the exception is caught and logged below.
            File[] listFiles = file.getParentFile().listFiles();
            if (listFiles != null && Arrays.asList(listFiles).contains(file)) {
                file.delete();
            }
        } catch (Throwable t) {
            Log.e("FileUtils", " files delete failed, throwable = " + t.getMessage() + ", continue");
            AppMethodBeat.o(124738);
            return;
        }
        AppMethodBeat.o(124738);
    }

    public static boolean deleteRecursively(File file) {
        AppMethodBeat.i(124743);
        // A missing path counts as success, so deleting the same path twice returns true.
        if (!file.exists()) {
            AppMethodBeat.o(124743);
            return true;
        }
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    // Child results are ignored. A child that fails to delete leaves its directory
                    // non-empty, so the directory's own delete fails and the method returns false.
                    deleteRecursively(child);
                }
            }
        }
        boolean delete = file.delete();
        if (!delete) {
            Log.e("FileUtils", "Failed to delete: ".concat(String.valueOf(file)));
        }
        AppMethodBeat.o(124743);
        return delete;
    }

    public static boolean copyFile(String srcPath, String destPath) {
        AppMethodBeat.i(124751);
        File srcFile = new File(srcPath);
        File destFile = new File(destPath);
        Log.i("FileUtils", "copyFile srcFile: " + srcFile.toString() + ", destFile: " + destFile.toString());
        // Empty sources of length 0 are refused as well as missing ones.
        if (!srcFile.exists() || srcFile.length() <= 0) {
            Log.i("FileUtils", "copy src is not exist, srcFile: ".concat(String.valueOf(srcPath)));
            AppMethodBeat.o(124751);
            return false;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            // A sibling ".lock" file serializes concurrent copies to the same destination.
            File lockFile = new File(destPath + ".lock");
            if (!lockFile.exists()) {
                try {
                    // A failure to create the file is ignored, because RandomAccessFile in "rw"
                    // mode creates the file if it is absent.
                    lockFile.createNewFile();
                } catch (IOException ignored) {
                }
            }
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // lock() blocks until no other process holds a lock on this file; the existence check
            // and the copy then run under it.
            fileLock = channel.lock();
            if (fileLock == null || !fileLock.isValid()) {
                return false;
            }
            // The destination is checked under the lock, so of two concurrent callers only the
            // first creates it; the second sees it exists and returns false.
            if (destFile.exists()) {
                Log.i("FileUtils", "copy dest is already exist, destFile: ".concat(String.valueOf(destPath)));
                return false;
            }
            fileInputStream = new FileInputStream(srcFile);
            fileOutputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            Log.e("FileUtils", "Failed to copy file: " + srcPath + ", " + e.getMessage());
            // The partial destination is deleted only if its stream was opened, and the stream is
            // closed first. The finally block closes it a second time.
            if (fileOutputStream != null) {
                closeQuietly(fileOutputStream);
                destFile.delete();
            }
            return false;
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
            // The lock is released before the channel that owns it is closed.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            closeQuietly(channel);
            AppMethodBeat.o(124751);
        }
    }

    /**
     * Null is skipped and close errors are only logged, so this can be called from finally blocks
     * without throwing.
     */
    public static void closeQuietly(Closeable closeable) {
        AppMethodBeat.i(124754);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Log.e("FileUtils", "Failed to close, " + e.getMessage());
            }
        }
        AppMethodBeat.o(124754);
    }
}
