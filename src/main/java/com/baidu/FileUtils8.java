/*
 * Static helpers for file, directory, asset and serialized-object I/O, built on java.io, NIO
 * channels and the Android asset manager. Most methods report failure by returning null, false, 0
 * or partial data instead of throwing; copyFile, copyDirectory, copyFileOrDirectory and
 * copyFileByPath are the ones that throw IOException. Recursive work is split into pairs of
 * methods that call each other: forceDelete and cleanDirectory for deletion, sizeOf and
 * sizeOfDirectory for sizes, copyDirectory and copyFile for copies. Path-string overloads wrap the
 * path in a File and delegate. Every method except decodeAssetBitmap and describe wraps its body
 * in AppMethodBeat.i and AppMethodBeat.o calls that share one numeric argument.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils8 {
    /**
     * Returns an open stream only when the file exists, is not a directory and is readable. Each
     * failing check throws a FileNotFoundException that the catch below turns into a null return,
     * and a failure of the FileInputStream constructor does the same, so callers must null-check
     * the result rather than catch.
     */
    public static FileInputStream openInputStream(File file) {
        AppMethodBeat.i(40463);
        FileInputStream fileInputStream = null;
        try {
            if (!file.exists()) {
                FileNotFoundException fileNotFoundException = new FileNotFoundException("File '" + file + "' does not exist");
                AppMethodBeat.o(40463);
                throw fileNotFoundException;
            } else if (file.isDirectory()) {
                FileNotFoundException fileNotFoundException2 = new FileNotFoundException("File '" + file + "' exists but is a directory");
                AppMethodBeat.o(40463);
                throw fileNotFoundException2;
            } else if (file.canRead()) {
                fileInputStream = new FileInputStream(file);
                AppMethodBeat.o(40463);
                return fileInputStream;
            } else {
                FileNotFoundException fileNotFoundException3 = new FileNotFoundException("File '" + file + "' cannot be read");
                AppMethodBeat.o(40463);
                throw fileNotFoundException3;
            }
        } catch (FileNotFoundException unused) {
            IoUtils4.closeQuietly((Closeable) null);
            AppMethodBeat.o(40463);
            return fileInputStream;
        }
    }

    public static FileInputStream openFileInput(String file) {
        AppMethodBeat.i(40469);
        FileInputStream openInputStream = openInputStream(new File(file));
        AppMethodBeat.o(40469);
        return openInputStream;
    }

    /**
     * Opens a stream for writing, appending when append is true. An existing target must be a
     * writable non-directory, and a missing target gets its parent directories created first. If
     * any check or the stream constructor fails, the method returns null instead of throwing.
     */
    public static FileOutputStream openOutputStream(File file, boolean append) {
        AppMethodBeat.i(40481);
        FileOutputStream fileOutputStream = null;
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    FileNotFoundException fileNotFoundException = new FileNotFoundException("File '" + file + "' exists but is a directory");
                    AppMethodBeat.o(40481);
                    throw fileNotFoundException;
                } else if (!file.canWrite()) {
                    FileNotFoundException fileNotFoundException2 = new FileNotFoundException("File '" + file + "' cannot be written to");
                    AppMethodBeat.o(40481);
                    throw fileNotFoundException2;
                }
            } else {
                File parentFile = file.getParentFile();
                // The parent is accepted when there is none, when mkdirs creates it, or when it
                // already is a directory, which the isDirectory fallback covers because mkdirs
                // returns false for an existing directory. The path is rejected only when all
                // three fail.
                if (!(parentFile == null || parentFile.mkdirs() || parentFile.isDirectory())) {
                    FileNotFoundException fileNotFoundException3 = new FileNotFoundException("Directory '" + parentFile + "' could not be created");
                    AppMethodBeat.o(40481);
                    throw fileNotFoundException3;
                }
            }
            fileOutputStream = new FileOutputStream(file, append);
            AppMethodBeat.o(40481);
            return fileOutputStream;
        } catch (FileNotFoundException unused) {
            IoUtils4.closeQuietly((Closeable) null);
            AppMethodBeat.o(40481);
            return fileOutputStream;
        }
    }

    public static FileOutputStream openOutputStream(String file, boolean append) {
        AppMethodBeat.i(40487);
        FileOutputStream openOutputStream = openOutputStream(new File(file), append);
        AppMethodBeat.o(40487);
        return openOutputStream;
    }

    /**
     * Opens an asset through the context's AssetManager with the given access mode. An
     * IOException, for example for a missing asset, makes the method return null.
     */
    public static InputStream openAsset(Context ctx, String fileName, int accessMode) {
        AppMethodBeat.i(40506);
        try {
            InputStream open = ctx.getAssets().open(fileName, accessMode);
            AppMethodBeat.o(40506);
            return open;
        } catch (IOException unused) {
            IoUtils4.closeQuietly((Closeable) null);
            AppMethodBeat.o(40506);
            return null;
        }
    }

    /** Decodes an asset into a bitmap and closes its stream; null when it is missing or unreadable. */
    public static Bitmap decodeAssetBitmap(Context ctx, String fileName) {
        // openAssetStream returns null for a missing asset, so this check keeps decodeStream from
        // being handed null.
        InputStream in = openAssetStream(ctx, fileName);
        try {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } finally {
            IoUtils4.closeQuietly((Closeable) in);
        }
    }

    public static InputStream openAssetStream(Context ctx, String fileName) {
        AppMethodBeat.i(40508);
        // Every caller of openAssetStream, including decodeAssetBitmap and copyAssetToFile, gets
        // access mode 2.
        InputStream openAsset = openAsset(ctx, fileName, 2);
        AppMethodBeat.o(40508);
        return openAsset;
    }

    /**
     * Copies an asset byte for byte to targetFileName, creating parent directories first. Every
     * exception is swallowed, so the caller gets no signal of failure. A null stream from
     * openAssetStream makes the first read throw into the same catch, after the FileOutputStream
     * has already created or truncated the target.
     */
    public static void copyAssetToFile(Context ctx, String fileName, String targetFileName) {
        AppMethodBeat.i(40526);
        File parentFile = new File(targetFileName).getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        byte[] bArr = new byte[64];
        InputStream openAssetStream = null;
        OutputStream fileOutputStream = null;
        try {
            openAssetStream = openAssetStream(ctx, fileName);
            fileOutputStream = new FileOutputStream(targetFileName);
            while (true) {
                int read = openAssetStream.read(bArr);
                // read returns -1 at end of stream, and a zero return also ends the copy here.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            openAssetStream.close();
            fileOutputStream.close();
        } catch (Exception unused) {
            IoUtils4.closeQuietly((Closeable) fileOutputStream);
            IoUtils4.closeQuietly((Closeable) openAssetStream);
        }
        AppMethodBeat.o(40526);
    }

    /**
     * Makes a directory at file, deleting a plain file that stands in the way. It returns true
     * only when mkdirs creates the directory in this call. It returns false when the directory
     * already existed, so a false result alone does not mean failure.
     */
    public static boolean forceMkdir(File file) {
        AppMethodBeat.i(40541);
        if (file.exists()) {
            if (file.isDirectory()) {
                AppMethodBeat.o(40541);
                return false;
            } else if (!file.delete()) {
                AppMethodBeat.o(40541);
                return false;
            }
        }
        boolean mkdirs = file.mkdirs();
        AppMethodBeat.o(40541);
        return mkdirs;
    }

    /**
     * Creates an empty file and any missing parent directories. Returns false when a regular file
     * already exists, when something else at the path, such as a non-empty directory, cannot be
     * deleted, when the parent cannot be made, or when createNewFile fails or throws.
     */
    public static boolean createFile(File file) {
        AppMethodBeat.i(40553);
        if (file.exists()) {
            if (file.isFile()) {
                AppMethodBeat.o(40553);
                return false;
            } else if (!file.delete()) {
                AppMethodBeat.o(40553);
                return false;
            }
        }
        File parentFile = file.getParentFile();
        // parentFile.exists() is tested before forceMkdir, so this call never reaches forceMkdir's
        // false return for an existing directory.
        if (parentFile == null || parentFile.exists() || forceMkdir(parentFile)) {
            try {
                boolean createNewFile = file.createNewFile();
                AppMethodBeat.o(40553);
                return createNewFile;
            } catch (IOException unused) {
                AppMethodBeat.o(40553);
                return false;
            }
        } else {
            AppMethodBeat.o(40553);
            return false;
        }
    }

    public static boolean createFile(String filePath) {
        AppMethodBeat.i(40560);
        boolean createFile = createFile(new File(filePath));
        AppMethodBeat.o(40560);
        return createFile;
    }

    /**
     * A missing source returns false before anything is deleted. Otherwise destFile is removed
     * recursively through forceDelete, but that result is ignored, so the outcome rests on
     * renameTo alone.
     */
    public static boolean moveFile(File srcFile, File destFile) {
        AppMethodBeat.i(40615);
        if (!srcFile.exists()) {
            AppMethodBeat.o(40615);
            return false;
        }
        forceDelete(destFile);
        boolean renameTo = srcFile.renameTo(destFile);
        AppMethodBeat.o(40615);
        return renameTo;
    }

    /**
     * With isForceModel the destination is deleted first, and a failed deletion stops the move.
     * With isSubFileIgnored the source is force-deleted after the rename; a successful rename
     * normally leaves nothing at srcFile, so forceDelete returns true at its existence check.
     * Returns true only when every requested step succeeds.
     */
    public static boolean moveFileWithOptions(File srcFile, File destFile, boolean isSubFileIgnored, boolean isForceModel) {
        AppMethodBeat.i(40572);
        if (isForceModel && !forceDelete(destFile)) {
            AppMethodBeat.o(40572);
            return false;
        } else if (!srcFile.renameTo(destFile)) {
            AppMethodBeat.o(40572);
            return false;
        } else if (isSubFileIgnored && !forceDelete(srcFile)) {
            AppMethodBeat.o(40572);
            return false;
        } else {
            AppMethodBeat.o(40572);
            return true;
        }
    }

    /**
     * Recursively copies srcDir's entries into destDir, using copyFile for files and itself for
     * subdirectories. srcDir is listed before destDir is created, so a destination nested inside
     * the source is not part of the listing being copied. Throws when srcDir cannot be listed,
     * when destDir is a file, or when destDir cannot be created or written.
     */
    public static void copyDirectory(File srcDir, File destDir) throws IOException {
        AppMethodBeat.i(40734);
        File[] listFiles = srcDir.listFiles();
        if (listFiles == null) {
            IOException iOException = new IOException("Failed to list contents of " + srcDir);
            AppMethodBeat.o(40734);
            throw iOException;
        }
        if (destDir.exists()) {
            if (!destDir.isDirectory()) {
                IOException iOException2 = new IOException("Destination '" + destDir + "' exists but is not a directory");
                AppMethodBeat.o(40734);
                throw iOException2;
            }
        } else if (!destDir.mkdirs() && !destDir.isDirectory()) {
            IOException iOException3 = new IOException("Destination '" + destDir + "' directory cannot be created");
            AppMethodBeat.o(40734);
            throw iOException3;
        }
        if (destDir.canWrite()) {
            for (File file : listFiles) {
                File file2 = new File(destDir, file.getName());
                if (file.isDirectory()) {
                    copyDirectory(file, file2);
                } else {
                    copyFile(file, file2);
                }
            }
            AppMethodBeat.o(40734);
            return;
        }
        IOException iOException4 = new IOException("Destination '" + destDir + "' cannot be written to");
        AppMethodBeat.o(40734);
        throw iOException4;
    }

    /**
     * Deletes every entry inside directory but keeps the directory itself, recursing through
     * forceDelete. Returns false for a missing path or a non-directory, and returns true with
     * nothing deleted when the directory cannot be listed.
     */
    public static boolean cleanDirectory(File directory) {
        AppMethodBeat.i(40605);
        if (!directory.exists()) {
            AppMethodBeat.o(40605);
            return false;
        } else if (!directory.isDirectory()) {
            AppMethodBeat.o(40605);
            return false;
        } else {
            File[] listFiles = directory.listFiles();
            if (listFiles == null) {
                AppMethodBeat.o(40605);
                return true;
            }
            boolean z = true;
            // Deletion goes on past a failed entry so as much as possible is removed; z only
            // records that at least one entry failed.
            for (File file : listFiles) {
                if (!forceDelete(file)) {
                    z = false;
                }
            }
            AppMethodBeat.o(40605);
            return z;
        }
    }

    /**
     * Deletes a file or a whole directory tree, and a missing path counts as success.
     * cleanDirectory's result is not checked, but any entry left behind makes the final delete of
     * the directory fail, so the return value still shows whether the path is gone.
     */
    public static boolean forceDelete(File file) {
        AppMethodBeat.i(40582);
        if (!file.exists()) {
            AppMethodBeat.o(40582);
            return true;
        }
        if (file.isDirectory()) {
            cleanDirectory(file);
        }
        boolean delete = file.delete();
        AppMethodBeat.o(40582);
        return delete;
    }

    public static boolean forceDelete(String filePath) {
        AppMethodBeat.i(40587);
        // TextUtils.isEmpty treats null and "" alike, so both return false, unlike a missing path,
        // which returns true.
        if (!TextUtils.isEmpty(filePath)) {
            boolean forceDelete = forceDelete(new File(filePath));
            AppMethodBeat.o(40587);
            return forceDelete;
        }
        AppMethodBeat.o(40587);
        return false;
    }

    /**
     * Sums the sizes of all entries under directory, recursing through sizeOf, and directory
     * entries add only their contents. For example, files of 10 and 20 bytes plus a subdirectory
     * holding a 5-byte file give 35. Missing, non-directory or unlistable paths give 0.
     */
    public static long sizeOfDirectory(File directory) {
        AppMethodBeat.i(40634);
        if (!directory.exists()) {
            AppMethodBeat.o(40634);
            return 0;
        } else if (!directory.isDirectory()) {
            AppMethodBeat.o(40634);
            return 0;
        } else {
            long j = 0;
            File[] listFiles = directory.listFiles();
            if (listFiles == null) {
                AppMethodBeat.o(40634);
                return 0;
            }
            for (File file : listFiles) {
                j += sizeOf(file);
            }
            AppMethodBeat.o(40634);
            return j;
        }
    }

    /**
     * Returns a regular file's length, the recursive total for a directory, or 0 when nothing
     * exists at the path.
     */
    public static long sizeOf(File file) {
        AppMethodBeat.i(40621);
        if (!file.exists()) {
            AppMethodBeat.o(40621);
            return 0;
        } else if (file.isDirectory()) {
            long sizeOfDirectory = sizeOfDirectory(file);
            AppMethodBeat.o(40621);
            return sizeOfDirectory;
        } else {
            long length = file.length();
            AppMethodBeat.o(40621);
            return length;
        }
    }

    /**
     * Copies a single file or a directory tree to destFileOrDir, with checks in this order. The
     * source must exist, and the two canonical paths must differ, which catches two different
     * spellings of the same file. The destination's parent must exist or be creatable, and an
     * existing destination must be writable. A failed check throws before any byte is copied.
     */
    public static void copyFileOrDirectory(File srcFileOrDir, File destFileOrDir) throws IOException {
        File parentFile;
        AppMethodBeat.i(40668);
        if (!srcFileOrDir.exists()) {
            FileNotFoundException fileNotFoundException = new FileNotFoundException("Source '" + srcFileOrDir + "' does not exist");
            AppMethodBeat.o(40668);
            throw fileNotFoundException;
        } else if (srcFileOrDir.getCanonicalPath().equals(destFileOrDir.getCanonicalPath())) {
            IOException iOException = new IOException("Source '" + srcFileOrDir + "' and destination '" + destFileOrDir + "' are the same");
            AppMethodBeat.o(40668);
            throw iOException;
        } else if (!((parentFile = destFileOrDir.getParentFile()) == null || parentFile.mkdirs() || parentFile.isDirectory())) {
            IOException iOException2 = new IOException("Destination '" + parentFile + "' directory cannot be created");
            AppMethodBeat.o(40668);
            throw iOException2;
        } else if (!destFileOrDir.exists() || destFileOrDir.canWrite()) {
            if (srcFileOrDir.isDirectory()) {
                copyDirectory(srcFileOrDir, destFileOrDir);
            } else {
                copyFile(srcFileOrDir, destFileOrDir);
            }
            AppMethodBeat.o(40668);
        } else {
            IOException iOException3 = new IOException("Destination '" + destFileOrDir + "' exists but is read-only");
            AppMethodBeat.o(40668);
            throw iOException3;
        }
    }

    public static void copyFileByPath(String srcFilePath, String tarFilePath) throws IOException {
        AppMethodBeat.i(40641);
        copyFileOrDirectory(new File(srcFilePath), new File(tarFilePath));
        AppMethodBeat.o(40641);
    }

    /**
     * Copies file contents through NIO channels, creating or truncating destFile. Channels and
     * streams are closed on both the success and failure paths, and the failure path rethrows
     * after closing. After closing, the source and destination lengths are compared and a mismatch
     * raises IOException, so a source that changed size during the copy is also reported.
     */
    public static void copyFile(File srcFile, File destFile) throws IOException {
        AppMethodBeat.i(40713);
        if (destFile.exists() && destFile.isDirectory()) {
            IOException iOException2 = new IOException("Destination '" + destFile + "' exists but is a directory");
            AppMethodBeat.o(40713);
            throw iOException2;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            fileInputStream = new FileInputStream(srcFile);
            fileOutputStream = new FileOutputStream(destFile);
            inputChannel = fileInputStream.getChannel();
            outputChannel = fileOutputStream.getChannel();
            long size = inputChannel.size();
            long j = 0;
            // transfer in chunks of at most 32 MiB
            while (j < size) {
                // j advances by the bytes actually transferred, which may be fewer than asked, so
                // the loop continues from the new position. An 80 MiB file ideally takes three
                // passes: 32 MiB, 32 MiB, then the remaining 16 MiB.
                j += outputChannel.transferFrom(inputChannel, j, Math.min(33554432L, size - j));
            }
        } catch (Throwable th) {
            IoUtils4.closeQuietly(outputChannel);
            IoUtils4.closeQuietly(fileOutputStream);
            IoUtils4.closeQuietly(inputChannel);
            IoUtils4.closeQuietly((Closeable) fileInputStream);
            AppMethodBeat.o(40713);
            throw th;
        }
        IoUtils4.closeQuietly(outputChannel);
        IoUtils4.closeQuietly(fileOutputStream);
        IoUtils4.closeQuietly(inputChannel);
        IoUtils4.closeQuietly((Closeable) fileInputStream);
        if (srcFile.length() != destFile.length()) {
            IOException iOException = new IOException("Failed to copy full contents from '" + srcFile + "' to '" + destFile + "'");
            AppMethodBeat.o(40713);
            throw iOException;
        }
        AppMethodBeat.o(40713);
    }

    /**
     * Reads the stream line by line in the platform default charset and joins the lines with their
     * terminators removed, so "a\nb" becomes "ab". An IOException stops reading and returns the
     * text gathered so far. Closing the stream is left to the caller.
     */
    public static String readStreamToString(InputStream inputStream) {
        AppMethodBeat.i(40834);
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException unused) {
        }
        String str = sb.toString();
        AppMethodBeat.o(40834);
        return str;
    }

    /**
     * Returns null when filePath does not exist. Otherwise the buffer is sized by available() and
     * filled by a single read call, and an IOException is swallowed so that whatever bArr holds at
     * that point is returned.
     */
    public static byte[] readFileBytes(String filePath) {
        AppMethodBeat.i(40782);
        File file = new File(filePath);
        byte[] bArr = null;
        if (!file.exists()) {
            AppMethodBeat.o(40782);
            return null;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            bArr = new byte[fileInputStream.available()];
            fileInputStream.read(bArr);
            fileInputStream.close();
        } catch (IOException unused) {
        }
        AppMethodBeat.o(40782);
        return bArr;
    }

    /**
     * Reads UTF-8 lines, with terminators stripped, into a list. A null stream gives an empty
     * list, and any exception stops reading and returns the lines gathered so far. A non-null
     * stream is closed here on both paths, so the caller must not reuse it.
     */
    public static List<String> readLines(InputStream inputStream) {
        AppMethodBeat.i(40793);
        List<String> arrayList = new ArrayList<>();
        try {
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    arrayList.add(readLine);
                }
                inputStream.close();
                bufferedReader.close();
                inputStreamReader.close();
            }
        } catch (Exception unused) {
            IoUtils4.closeQuietly((Closeable) inputStream);
        }
        AppMethodBeat.o(40793);
        return arrayList;
    }

    /**
     * Deserializes one object with Java serialization. openInputStream returns null for a missing
     * or unreadable file, which makes the ObjectInputStream constructor throw. That case and every
     * other failure, including an unknown class, return null. The finally block closes both
     * streams whichever path was taken.
     */
    public static Object readObjectFile(File file) {
        AppMethodBeat.i(40804);
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = openInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            return objectInputStream.readObject();
        } catch (Exception unused) {
            return null;
        } finally {
            IoUtils4.closeQuietly((Closeable) fileInputStream);
            IoUtils4.closeQuietly((Closeable) objectInputStream);
            AppMethodBeat.o(40804);
        }
    }

    /**
     * Serializes data into file, replacing any existing content. Every failure is swallowed, so
     * the caller cannot tell whether the write happened.
     */
    public static void writeObjectToFile(Object data, File file) {
        AppMethodBeat.i(40815);
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(data);
        } catch (Exception unused) {
        } finally {
            IoUtils4.closeQuietly(fileOutputStream);
            IoUtils4.closeQuietly(objectOutputStream);
            AppMethodBeat.o(40815);
        }
    }

    /**
     * Replaces aFile's content with aFileContents in PrintWriter's default charset, deleting the
     * old file before opening. A FileNotFoundException, for example from a missing parent
     * directory, is swallowed and leaves the file absent.
     */
    public static void writeStringToFile(String aFileContents, File aFile) {
        AppMethodBeat.i(40821);
        try {
            if (aFile.exists()) {
                aFile.delete();
            }
            PrintWriter printWriter = new PrintWriter(aFile);
            printWriter.print(aFileContents);
            printWriter.flush();
            printWriter.close();
        } catch (FileNotFoundException unused) {
        }
        AppMethodBeat.o(40821);
    }

    /**
     * Works like readStreamToString but opens aFile itself and always closes the reader; lines are
     * joined without terminators in the default charset. Unchecked errors are rethrown after the
     * reader is closed.
     */
    public static String readFileToString(File aFile) {
        AppMethodBeat.i(40830);
        BufferedReader bufferedReader = null;
        StringBuilder sb = new StringBuilder();
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(aFile)));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException unused) {
            // return whatever was read so far
        } catch (Throwable th) {
            IoUtils4.closeQuietly((Closeable) bufferedReader);
            AppMethodBeat.o(40830);
            throw th;
        }
        IoUtils4.closeQuietly((Closeable) bufferedReader);
        String sb2 = sb.toString();
        AppMethodBeat.o(40830);
        return sb2;
    }

    /**
     * Reads the whole file into a byte array sized from length() narrowed to int, filled by one
     * read call, then decoded with the default charset. A missing file has length 0, so the buffer
     * is empty, the FileInputStream constructor's exception is swallowed, and "" is returned.
     */
    public static String readFileAsString(File fileName) {
        AppMethodBeat.i(40771);
        int intValue = Long.valueOf(fileName.length()).intValue();
        byte[] bArr = new byte[intValue];
        try {
            FileInputStream fileInputStream = new FileInputStream(fileName);
            fileInputStream.read(bArr);
            fileInputStream.close();
        } catch (IOException unused) {
        }
        String str = new String(bArr);
        AppMethodBeat.o(40771);
        return str;
    }

    /**
     * Writes bytes to fileName after deleting any existing file, and returns true only when both
     * the write and the close complete. A failure to open returns false directly; a write failure
     * closes the stream before returning false.
     */
    public static boolean writeBytesToFile(byte[] bytes, String fileName) {
        AppMethodBeat.i(40849);
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.close();
            AppMethodBeat.o(40849);
            return true;
        } catch (FileNotFoundException unused) {
            AppMethodBeat.o(40849);
            return false;
        } catch (IOException unused2) {
            IoUtils4.closeQuietly((Closeable) fileOutputStream);
            AppMethodBeat.o(40849);
            return false;
        }
    }

    /**
     * True when anything, file or directory, exists at fileName.
     */
    public static boolean exists4(String fileName) {
        AppMethodBeat.i(40839);
        boolean exists = new File(fileName).exists();
        AppMethodBeat.o(40839);
        return exists;
    }

    /** " exists=…, size=…, modified=…" for a path, for logs; " missing" when there is no file. */
    public static String describe(String path) {
        // A null path gives " null" rather than an exception. Every result starts with a space so
        // it can be appended after a label.
        if (path == null) {
            return " null";
        }
        File file = new File(path);
        if (!file.exists()) {
            return " missing";
        }
        // The format uses the device's default time zone with a fixed US locale, so digits and
        // separators do not change with the user's language settings.
        String modified = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()));
        return " exists=true, dir=" + file.isDirectory() + ", size=" + file.length() + ", modified=" + modified;
    }
}
