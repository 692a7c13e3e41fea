/*
 * Extracts the entries of a ZIP file to disk and returns how many files were written. extractTo
 * and extractFiltered build a DirectoryResolver for an output directory. extractWith walks every
 * entry, asks the resolver for a target file, creates its parent folders and copies the bytes
 * through copyStream. The resolver cleans each name with normalizePath, applies the filename
 * filter and drops any target whose canonical path is outside the output directory. The result
 * counts only entries that wrote at least one byte, or is -1 when reading the archive fails.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    /**
     * Maps an extracted entry to its output file.
     */
    public interface EntryResolver {
        /**
         * Returns the output file for the entry, or null to skip it.
         */
        File resolveEntry(ZipEntry entry);
    }

    public static final class DirectoryResolver implements EntryResolver {
        public File outputDir;
        public FilenameFilter filter;

        public DirectoryResolver(File outputDir, FilenameFilter filter) {
            AppMethodBeat.i(99146);
            // If this first mkdirs fails, the second attempt below decides; the constructor throws
            // only when the path is still not a directory after both.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            if (!outputDir.isDirectory() && !outputDir.mkdirs()) {
                RuntimeException e = new RuntimeException("Couldn't create output directory: " + outputDir);
                AppMethodBeat.o(99146);
                throw e;
            }
            this.outputDir = outputDir;
            // A null filter is replaced with the shared accept-all filter, so resolveEntry never
            // needs a null check.
            this.filter = (filter == null) ? getAcceptAllFilter() : filter;
            AppMethodBeat.o(99146);
        }

        @Override
        public File resolveEntry(ZipEntry entry) {
            AppMethodBeat.i(99159);
            // The filter receives the normalized name, not the raw entry name.
            String name = normalizePath(entry.getName());
            File file = null;
            if (filter.accept(outputDir, name)) {
                file = new File(outputDir, name);
                // Containment is checked on canonical paths after normalizing, so any name that
                // still resolves outside outputDir, or to outputDir itself, is skipped by
                // returning null.
                if (!isWithin(outputDir, file)) {
                    file = null;
                }
            }
            AppMethodBeat.o(99159);
            return file;
        }

        private static boolean isWithin(File dir, File file) {
            try {
                String base = dir.getCanonicalPath();
                String target = file.getCanonicalPath();
                // The trailing separator keeps a sibling such as /out2 from matching the base
                // /out; an IOException during canonicalization counts as outside.
                String prefix = base.endsWith(File.separator) ? base : base + File.separator;
                return target.startsWith(prefix);
            } catch (IOException e) {
                return false;
            }
        }
    }

    public static final FilenameFilter acceptAllFilter;
    static {
        AppMethodBeat.i(107800);
        acceptAllFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return true;
            }
        };
        AppMethodBeat.o(107800);
    }

    public static FilenameFilter getAcceptAllFilter() {
        return acceptAllFilter;
    }

    public static int extractTo(File zipFile, File outputDir) {
        AppMethodBeat.i(107774);
        int count = extractFiltered(zipFile, outputDir, null);
        AppMethodBeat.o(107774);
        return count;
    }


    public static int extractFiltered(File zipFile, File outputDir, FilenameFilter filter) {
        AppMethodBeat.i(107778);
        // A null outputDir returns 0 before the resolver constructor can create or reject a
        // directory.
        if (outputDir == null) {
            AppMethodBeat.o(107778);
            return 0;
        }
        int count = extractWith(zipFile, new DirectoryResolver(outputDir, filter));
        AppMethodBeat.o(107778);
        return count;
    }

    public static int extractWith(File zipFile, EntryResolver entryResolver) {
        AppMethodBeat.i(107787);
        // A missing file, a directory or a null resolver yields 0, the same result as an archive
        // from which nothing was written.
        if (zipFile == null || !zipFile.isFile()) {
            AppMethodBeat.o(107787);
            return 0;
        }
        if (entryResolver == null) {
            AppMethodBeat.o(107787);
            return 0;
        }
        int count = 0;
        ZipFile zf = null;
        try {
            zf = new ZipFile(zipFile);
            Enumeration<?> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                File file = entryResolver.resolveEntry(entry);
                if (file == null) {
                    continue;
                }
                File parent = file.getParentFile();
                // An entry whose parent folder cannot be created is skipped, and the loop goes on.
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    continue;
                }
                InputStream is = zf.getInputStream(entry);
                int written = copyStream(is, file);
                // copyStream returns 0 when the stream reports no available bytes or an existing
                // target cannot be deleted, so those entries are skipped and not counted.
                if (written <= 0) {
                    continue;
                }
                count++;
            }
            zf.close();
        } catch (IOException e) {
            Logger11.logException(e);
            // Any IOException, including one from copyStream, discards the partial count and
            // returns -1, while files already written stay on disk.
            count = -1;
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    Logger11.logException(e);
                }
            }
        }
        AppMethodBeat.o(107787);
        return count;
    }

    public static int copyStream(InputStream is, File output) throws IOException {
        AppMethodBeat.i(107791);
        // These checks run before the output stream opens, so an early 0 here leaves any existing
        // output file untouched.
        if (is == null || is.available() <= 0) {
            AppMethodBeat.o(107791);
            return 0;
        }
        if (output == null) {
            AppMethodBeat.o(107791);
            return 0;
        }
        // An existing target is deleted first; if the delete fails, the method returns 0 and the
        // old file stays.
        if (output.exists()) {
            if (!output.delete()) {
                AppMethodBeat.o(107791);
                return 0;
            }
        }
        FileOutputStream os = new FileOutputStream(output);
        int length;
        int total = 0;
        try {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop, and total adds up the
            // bytes written.
            while ((length = is.read(buffer)) >= 0) {
                os.write(buffer, 0, length);
                total += length;
            }
            os.flush();
        } finally {
            // The nested finally closes the output stream even when closing the input throws.
            try {
                is.close();
            } finally {
                os.close();
            }
        }
        AppMethodBeat.o(107791);
        return total;
    }

    /**
     * Strips parent-directory steps from a ZIP entry name. The loop repeats because one replace
     * pass can leave a new /../, so a/../../b becomes a/../b and then a/b. A leading .. is removed
     * once, so ../../a becomes ../a in the loop and then /a, and a bare .. or /.. gives an empty
     * string.
     */
    public static String normalizePath(String name) {
        AppMethodBeat.i(107796);
        if (name == null) {
            AppMethodBeat.o(107796);
            return null;
        }
        if (name.equals("/..")) {
            AppMethodBeat.o(107796);
            return "";
        }
        while (name.contains("/../")) {
            name = name.replace("/../", "/");
        }
        if (name.startsWith("..")) {
            if (name.length() == 2) {
                AppMethodBeat.o(107796);
                return "";
            }
            name = name.substring(2);
        }
        // A trailing .. is cut off, so x/.. becomes x/.
        if (name.endsWith("..")) {
            if (name.length() == 2) {
                AppMethodBeat.o(107796);
                return "";
            }
            name = name.substring(0, name.length() - 2);
        }
        AppMethodBeat.o(107796);
        return name;
    }
}
