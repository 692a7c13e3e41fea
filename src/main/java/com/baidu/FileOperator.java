/*
 * Abstracts file access as Okio sources and sinks plus rename, delete, existence and size checks.
 * Callers that take a FileOperator can use DEFAULT, which maps each call onto java.io.File and
 * Okio, or any other implementation.
 */
package com.baidu;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

public interface FileOperator {

    Source openSource(File f) throws FileNotFoundException;

    Sink openSink(File f) throws FileNotFoundException;

    Sink openAppendSink(File f) throws FileNotFoundException;

    void renameFile(File from, File to) throws IOException;

    void deleteRecursively(File file) throws IOException;

    void delete(File file) throws IOException;

    boolean exists(File f);

    long length(File f);

    FileOperator DEFAULT = new FileOperator() {
        @Override
        public Source openSource(File f) throws FileNotFoundException {
            return Okio.source(f);
        }

        @Override
        public Sink openSink(File f) throws FileNotFoundException {
            // On FileNotFoundException it creates the missing parent directories and tries once
            // more; a second failure propagates. openAppendSink follows the same pattern.
            try {
                return Okio.sink(f);
            } catch (java.io.FileNotFoundException e) {
                f.getParentFile().mkdirs();
                return Okio.sink(f);
            }
        }

        @Override
        public Sink openAppendSink(File f) throws FileNotFoundException {
            try {
                return Okio.appendingSink(f);
            } catch (java.io.FileNotFoundException e) {
                f.getParentFile().mkdirs();
                return Okio.appendingSink(f);
            }
        }

        @Override
        public void renameFile(File from, File to) throws IOException {
            // Removes any existing target first, because File.renameTo can fail when the
            // destination exists. delete tolerates an absent target.
            delete(to);
            if (!from.renameTo(to)) {
                throw new IOException("failed to rename " + from + " to " + to);
            }
        }

        @Override
        public void deleteRecursively(File file) throws IOException {
            File[] files = file.listFiles();
            if (files == null) {
                throw new IOException("not a readable directory: " + file);
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                }
                if (!f.delete()) {
                    throw new IOException("failed to delete " + f);
                }
            }
        }

        @Override
        public void delete(File file) throws IOException {
            // Throws only when deletion failed and the file is still present, so deleting a file
            // that is already gone succeeds.
            if (!file.delete() && file.exists()) {
                throw new IOException("failed to delete " + file);
            }
        }

        @Override
        public boolean exists(File f) {
            return f.exists();
        }

        @Override
        public long length(File f) {
            return f.length();
        }
    };
}
