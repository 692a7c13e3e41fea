/*
 * Manages splash blob files in splash/blob under the app's internal files directory, with a
 * blob.zip archive beside that directory in splash. All paths are resolved through getBlobDir,
 * which creates the directory when it is absent. Blob lists are written as JSON text. Temp files
 * carry a .tmp suffix and can be moved into place with renameFile. The whole directory can be
 * zipped, or deleted together with its archive.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

/**
 *  Blob 文件相关操作
 */
public class BlobFileManager {
    /**
     * Returns null when FileNameBuilder yields a null or empty name, so callers must check the
     * result.
     */
    public static File getBlobFile(Context context, String key) {
        AppMethodBeat.i(109170);
        String name = FileNameBuilder.buildFileName(key);
        if (TextUtils.isEmpty(name)) {
            AppMethodBeat.o(109170);
            return null;
        }
        File f = new File(getBlobDir(context), name);
        AppMethodBeat.o(109170);
        return f;
    }

    /**
     * Appends .tmp in the same directory, so abc.dat becomes abc.dat.tmp and a later renameTo
     * stays within one directory.
     */
    public static File getTempFile(Context context, String blobFileName) {
        AppMethodBeat.i(109172);
        File file = new File(getBlobDir(context), new StringBuffer().append(blobFileName).append(".tmp").toString());
        AppMethodBeat.o(109172);
        return file;
    }

    public static File getBlobSplashFile(Context context) {
        AppMethodBeat.i(109178);
        File file = new File(getBlobDir(context), "blobSplash.dat");
        AppMethodBeat.o(109178);
        return file;
    }

    /**
     * Writes the archive into the parent of the blob directory. An IOException is only logged, so
     * the returned File may not exist or may hold a partial archive.
     */
    public static File zipSplashResources(Context context) {
        AppMethodBeat.i(109185);
        String sourceDir = getBlobDir(context).getAbsolutePath();
        String zipFilePath = getBlobDir(context).getParentFile().getAbsolutePath() + "/blob.zip";
        try {
            zipDirectory(sourceDir, zipFilePath);
        } catch (IOException e) {
            Logger10.logError("BlobFileManager", "zipSplashResourceFile");
        }
        File zipFile = new File(zipFilePath);
        AppMethodBeat.o(109185);
        return zipFile;
    }

    /**
     * 将 msg 存入到 blobfile 中
     */
    public static boolean persistListToFile2(SplashBlobList messageList, File destinationFile) {
        // A null list returns false without touching the file. Otherwise the list is written as
        // one JSON object, replacing any earlier content.
        AppMethodBeat.i(109183);
        if (messageList == null) {
            AppMethodBeat.o(109183);
            return false;
        }
        //把消息存入到 file 文件中
        FileWriter fw = null;
        try {
            JSONObject listItemJsonObject = new JSONObject();
            //构造 JSONObject
            SplashBlobList.Companion.writeToJson(listItemJsonObject, messageList);
            Logger10.log("BlobFileManager", "persistListToFile:" + listItemJsonObject.toString());
            fw = new FileWriter(destinationFile);
            fw.write(listItemJsonObject.toString());
            // A failing close is only logged, so success is reported once write has returned.
            try {
                fw.close();
            } catch (Exception e) {
                Logger10.log("BlobFileManager", "persistListToFile() writer.close() Exception e2: " + e);
            }
            AppMethodBeat.o(109183);
            return true;
        } catch (IOException e3) {
            Logger10.log("BlobFileManager", "persistListToFile() Exception e: " + e3);
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e4) {
                    Logger10.log("BlobFileManager", "persistListToFile() writer.close() Exception e2: " + e4);
                }
            }
            AppMethodBeat.o(109183);
            return false;
        } catch (Throwable th) {
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e5) {
                    Logger10.log("BlobFileManager", "persistListToFile() writer.close() Exception e2: " + e5);
                }
            }
            AppMethodBeat.o(109183);
            throw th;
        }
    }

    public static File getBlobDir(Context context) {
        AppMethodBeat.i(109174);
        File file = new File(context.getFilesDir(), "splash/blob");
        if (!file.exists()) {
            file.mkdirs();
        }
        AppMethodBeat.o(109174);
        return file;
    }

    /**
     * Null arguments return false; otherwise the result is exactly that of File.renameTo.
     */
    public static boolean renameFile(File tempFile, File targetFile) {
        AppMethodBeat.i(109176);
        if (tempFile == null || targetFile == null) {
            AppMethodBeat.o(109176);
            return false;
        }
        boolean ret = tempFile.renameTo(targetFile);
        AppMethodBeat.o(109176);
        return ret;
    }

    public static void clearBlobFiles(Context context) {
        AppMethodBeat.i(109187);
        File blobDir = new File(context.getFilesDir(), "splash/blob");
        File zipFile = null;
        // Derives the zip path the same way as zipSplashResources, so the archive written there is
        // the one removed.
        if (getBlobDir(context).getParentFile() != null) {
            String zipFilePath = getBlobDir(context).getParentFile().getAbsolutePath() + "/blob.zip";
            zipFile = new File(zipFilePath);
        }
        if (blobDir.exists()) {
            SplashStore.deleteDirectory(blobDir);
        }
        if (zipFile != null && zipFile.exists()) {
            SplashStore.deleteFile(zipFile);
        }
        AppMethodBeat.o(109187);
    }

    /**
     * Archives only regular files directly inside sourceDir; subdirectories are skipped. An
     * existing file at zipFilePath is overwritten.
     */
    public static void zipDirectory(String sourceDir, String zipFilePath) throws IOException {
        AppMethodBeat.i(109191);
        FileOutputStream fos = new FileOutputStream(zipFilePath);
        try {
        //构建 ZipOutputStream
        ZipOutputStream zos = new ZipOutputStream(fos);

        File rootDir = new File(sourceDir);
        File[] files = rootDir.listFiles();
        // listFiles gives null when sourceDir is not a directory or cannot be listed. Returning
        // here still closes the file stream through the outer finally.
        if (files == null) {
            AppMethodBeat.o(109191);
            return;
        }

        for (File file : files) {
            if (file.isFile()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                //获取文件的相对路径
                String relativePath = getRelativePath(rootDir, file);
                // Files whose relative path comes back empty are left out of the archive.
                if (!TextUtils.isEmpty(relativePath)) {
                    ZipEntry entry = new ZipEntry(relativePath);
                    zos.putNextEntry(entry);

                    // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file goes
                    // in as 1024, 1024 and 452.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zos.write(buffer, 0, length);
                    }
                    zos.closeEntry();
                }
                } finally {
                    fis.close();
                }
            }
        }

        zos.close();
        } finally {
            fos.close();
        }
        AppMethodBeat.o(109191);
    }

    /**
     * 获取文件相对路径
     */
    public static String getRelativePath(File rootDir, File file) {
        // Strips the root path plus one separator and turns backslashes into slashes, so root
        // /a/blob and file /a/blob/x.dat give x.dat. The file is expected to lie under rootDir. A
        // null root, or a file equal to the root, gives an empty string.
        AppMethodBeat.i(109193);
        if (rootDir == null || rootDir.getAbsolutePath() == null || rootDir.getAbsolutePath().equals(file.getAbsolutePath())) {
            AppMethodBeat.o(109193);
            return "";
        }
        String relativePath = file.getAbsolutePath().substring(rootDir.getAbsolutePath().length() + 1).replace("\\", "/");
        AppMethodBeat.o(109193);
        return relativePath;
    }
}
