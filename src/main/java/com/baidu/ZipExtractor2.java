/*
 * Extracts a zip archive into files. unzip wraps the output directory and an optional filter in a
 * DirectoryEntryMapper, which passes each entry name through normalizePath, asks the filter, and
 * returns a file under that directory or null to skip. extractEntries walks every entry, creates
 * missing parent directories, copies the entry, and counts it only when the copy returns a
 * positive value. The result is 0 for a null output directory, a missing or non-file archive, or a
 * null mapper. It is -1 when an IOException escapes, and otherwise the count; for example, three
 * entries with one rejected by the filter give 2 if both copies succeed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor2 {
    /**
     * Shared filter that accepts every name. It is used whenever a null filter is passed to the
     * mapper.
     */
    public static final FilenameFilter ACCEPT_ALL;

    static {
        AppMethodBeat.i(40433);
        ACCEPT_ALL = new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return true;
            }
        };
        AppMethodBeat.o(40433);
    }

    public interface EntryFileMapper {
        File map(ZipEntry zipEntry);
    }

    public static final class DirectoryEntryMapper implements EntryFileMapper {
        public File outputDir;

        public FilenameFilter filter;

        public DirectoryEntryMapper(File outputDir, FilenameFilter filenameFilter) {
            AppMethodBeat.i(39511);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // The constructor throws a RuntimeException when the path is still not a directory and
            // mkdirs cannot create it, such as when a plain file already exists there.
            if (outputDir == null || (!outputDir.isDirectory() && !outputDir.mkdirs())) {
                RuntimeException runtimeException = new RuntimeException("Couldn't create output directory: " + outputDir);
                AppMethodBeat.o(39511);
                throw runtimeException;
            }
            this.outputDir = outputDir;
            this.filter = filenameFilter == null ? ZipExtractor2.acceptAllFilter() : filenameFilter;
            AppMethodBeat.o(39511);
        }

        @Override
        public File map(ZipEntry entry) {
            AppMethodBeat.i(39512);
            // The filter sees the normalized name together with outputDir, and that same name is
            // joined to outputDir. A rejected entry maps to null and is skipped.
            String normalizePath = ZipExtractor2.normalizePath(entry.getName());
            File file = this.filter.accept(this.outputDir, normalizePath) ? new File(this.outputDir, normalizePath) : null;
            AppMethodBeat.o(39512);
            return file;
        }
    }

    public static FilenameFilter acceptAllFilter() {
        return ACCEPT_ALL;
    }

    public static int unzip(File zipFile, File outputDir) {
        AppMethodBeat.i(40408);
        int unzip = unzip(zipFile, outputDir, null);
        AppMethodBeat.o(40408);
        return unzip;
    }

    public static int unzip(File zipFile, File outputDir, FilenameFilter filenameFilter) {
        AppMethodBeat.i(40412);
        // A null output directory returns 0 before any mapper is built.
        if (outputDir == null) {
            AppMethodBeat.o(40412);
            return 0;
        }
        int extractEntries = extractEntries(zipFile, new DirectoryEntryMapper(outputDir, filenameFilter));
        AppMethodBeat.o(40412);
        return extractEntries;
    }

    // Returns the number of extracted entries, or -1 if the archive could not be read.
    public static int extractEntries(File zipPath, EntryFileMapper entryFileMapper) {
        AppMethodBeat.i(40427);
        if (zipPath == null || !zipPath.isFile()) {
            AppMethodBeat.o(40427);
            return 0;
        } else if (entryFileMapper == null) {
            AppMethodBeat.o(40427);
            return 0;
        } else {
            // This stays -1 unless the loop finishes, so any IOException while opening, iterating
            // or copying yields -1 rather than a partial count.
            int i = -1;
            try (ZipFile zipFile = new ZipFile(zipPath)) {
                int count = 0;
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File outputFile = entryFileMapper.map(entry);
                    if (outputFile != null) {
                        File parentFile = outputFile.getParentFile();
                        // If the parent directory is missing and cannot be created, the entry is
                        // skipped silently and not counted.
                        if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                            if (IoUtils4.copyToFile(zipFile.getInputStream(entry), outputFile) > 0) {
                                count++;
                            }
                        }
                    }
                }
                zipFile.close();
                i = count;
            } catch (IOException e) {
            }
            AppMethodBeat.o(40427);
            return i;
        }
    }

    public static final String normalizePath(String path) {
        AppMethodBeat.i(40430);
        // ZipLoader.zipLoaderRemoveTwoDotsInPath produces the name used for both filtering and the
        // output path.
        String removeTwoDotsInPath = ZipLoader.zipLoaderRemoveTwoDotsInPath(path);
        AppMethodBeat.o(40430);
        return removeTwoDotsInPath;
    }
}
