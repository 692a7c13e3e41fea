/*
 * Reads and writes the files that make up a user-built skin: text metadata, preview and feathered
 * images, serialized config messages, and a token packed into the final skin archive. computeMd5
 * zips a skin directory into a temp archive under the skin cache directory. writeToken, reached
 * through saveToken or saveTokenTo, later merges that archive with a token file into the target
 * skin file, so the temp archive is the disk state the two steps share. Image work flows from
 * applyFeather through blendBitmaps to saveBitmap. The class holds no fields, and each method
 * brackets its body with AppMethodBeat.i and AppMethodBeat.o calls that carry its own number.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.AudioManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.SoundConfig;
import com.google.protobuf.GeneratedMessageV3;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class SkinFileUtils {
    /**
     * Copies sIn to sOut in 1024-byte chunks and returns silently when sIn does not exist. It
     * throws when sIn is a directory or unreadable, and logs and rethrows IO errors; both streams
     * are closed quietly in finally on every path.
     */
    public static void copyFile(String sIn, String sOut) throws Exception {
        AppMethodBeat.i(142664);
        FileInputStream localFileInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try {
            File localFile = new File(sIn);
            if (!localFile.exists()) {
                return;
            }
            if (!localFile.isFile()) {
                Exception ex = new Exception(sIn + " is not a file!");
                AppMethodBeat.o(142664);
                throw ex;
            } else if (localFile.canRead()) {
                localFileInputStream = new FileInputStream(sIn);
                localFileOutputStream = new FileOutputStream(sOut);
                byte[] bytes = new byte[1024];
                while (true) {
                    int i = localFileInputStream.read(bytes);
                    // read returns -1 only at end of stream, so the final flush runs once after
                    // the last chunk is written.
                    if (-1 != i) {
                        localFileOutputStream.write(bytes, 0, i);
                    } else {
                        localFileOutputStream.flush();
                        return;
                    }
                }
            } else {
                Exception ex2 = new Exception(sIn + " is can not read!");
                AppMethodBeat.o(142664);
                throw ex2;
            }
        } catch (IOException ex3) {
            Logger5.printStackTrace(ex3);
            AppMethodBeat.o(142664);
            throw ex3;
        } finally {
            IoUtils4.closeQuietly((Closeable) localFileInputStream);
            IoUtils4.closeQuietly(localFileOutputStream);
            AppMethodBeat.o(142664);
        }
    }

    /**
     * Cuts at the last dot, so "a.b.png" gives "a.b" and ".png" gives the empty string, while a
     * name with no dot, an empty name or null comes back unchanged.
     */
    public static String removeExtension(String sName) {
        AppMethodBeat.i(142665);
        if ((sName != null) && (sName.length() > 0)) {
            int dot = sName.lastIndexOf('.');
            if ((dot > -1) && (dot < sName.length())) {
                String ret = sName.substring(0, dot);
                AppMethodBeat.o(142665);
                return ret;
            }
        }
        AppMethodBeat.o(142665);
        return sName;
    }

    /**
     * Writes the token to Token.txt in dirPath and targets the skin file named after the token
     * under the external skins directory, deleting the temp archive afterwards.
     */
    public static void saveToken(String token, String dirPath) throws Exception {
        AppMethodBeat.i(142671);
        File binFile = new File(dirPath, "Token.txt");
        String skinPath = FilePathManager.getInstance().getExternalFilesPath("skins/") + token + SkinResourcePaths.extensions[23];
        writeToken(token, binFile, skinPath, true);
        AppMethodBeat.o(142671);
    }

    /**
     * Maps the type string to a code: DiyCommon 1, DiySkinText 2, DiyDitto 3, and anything else,
     * including null, 0.
     */
    public static int getDiyType(String diyType) {
        AppMethodBeat.i(142685);
        int type;
        if ("DiySkinText".equals(diyType))
            type = 2;
        else if ("DiyDitto".equals(diyType))
            type = 3;
        else if ("DiyCommon".equals(diyType))
            type = 1;
        else
            type = 0;
        AppMethodBeat.o(142685);
        return type;
    }

    /**
     * Returns the first regular file in whatever order listFiles yields. It returns null for a
     * null path, a missing path, a non-directory or a folder holding only subfolders.
     */
    public static File findFirstFile(String folder) {
        AppMethodBeat.i(142676);
        if (folder != null) {
            File tempFile = new File(folder);
            File[] subfiles;
            if (tempFile.exists() && tempFile.isDirectory() && ((subfiles = tempFile.listFiles()) != null)) {
                for (File tempSubfile : subfiles)
                    if (tempSubfile.isFile()) {
                        File localFile;
                        localFile = tempSubfile;
                        AppMethodBeat.o(142676);
                        return localFile;
                    }
            }
        }
        AppMethodBeat.o(142676);
        return null;
    }

    /**
     * 保存预览文件
     */
    public static void savePreview(Bitmap preview, String dir)
            throws Exception {
        AppMethodBeat.i(142670);
        File localFile = new File(dir, "preview.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(localFile);
            // For PNG the quality argument is ignored because the format is lossless, so 0 still
            // saves full detail.
            preview.compress(Bitmap.CompressFormat.PNG, 0, fos);
            fos.flush();
        } catch (IOException localIOException) {
            Logger5.printStackTrace(localIOException);
            // The IOException is logged and replaced by a generic exception, so callers see only
            // the message, not the cause.
            Exception ex = new Exception("save demo fail");
            AppMethodBeat.o(142670);
            throw ex;
        } finally {
            IoUtils4.closeQuietly(fos);
            AppMethodBeat.o(142670);
        }
    }

    /**
     * Returns the feathered image saved to the temp cache file, or null if either image fails to
     * decode or any blend or the save fails. The cache file is created before decoding, so it can
     * remain empty after a failure.
     */
    public static File applyFeather(String brush, String orig) {
        AppMethodBeat.i(142679);
        File file = null;
        long start = System.currentTimeMillis();
        File fadeFile = new File(orig);
        //缓存路径：原文件所在目录下的 temp 子目录
        String sCachePath = fadeFile.getParent() + "/temp/" + fadeFile.getName();
        File localFile1 = new File(sCachePath);
        if (!localFile1.exists()) {
            FileUtils8.createFile(localFile1);
        }
        Bitmap mainBmp = BitmapFactory.decodeFile(brush);
        Bitmap fadeBmp = BitmapFactory.decodeFile(orig);
        if ((mainBmp != null) && (fadeBmp != null)) {
            //DST_IN：保留两图重合的部分
            Bitmap mainImage = blendBitmaps(mainBmp, fadeBmp, PorterDuff.Mode.DST_IN);
            //DST_OUT：保留不重合的部分
            Bitmap fadeImage = blendBitmaps(mainBmp, fadeBmp, PorterDuff.Mode.DST_OUT);

            if (fadeImage != null) {
                //对不重合部分的边缘做渐变处理
                fadeImage = BitmapOutlineFader.fadeEdges(fadeImage);
                Bitmap clipImage = null;
                if ((fadeImage != null) && (mainImage != null)) {
                    //将渐变后的部分与重合部分合并
                    clipImage = blendBitmaps(fadeImage, mainImage, PorterDuff.Mode.SRC_OVER);
                    long duration = System.currentTimeMillis() - start;
                    Logger5.debug("Diy feather time: ", " " + duration + "ms");

                    // Only a successful save returns the file; otherwise control falls through to
                    // return null.
                    if ((clipImage != null) && (saveBitmap(clipImage, sCachePath))) {
                        file = localFile1;
                        AppMethodBeat.o(142679);
                        return file;
                    }
                }
            }
        }
        AppMethodBeat.o(142679);
        return file;
    }

    /**
     * 合并两个Bitmap
     *
     * @param base      背景Bitmap
     * @param brushGap  前景Bitmap
     * @param xfermode  混合类型
     */
    public static Bitmap blendBitmaps(Bitmap base, Bitmap brushGap,
                                      PorterDuff.Mode xfermode) {
        AppMethodBeat.i(142666);
        if (base == null) {
            AppMethodBeat.o(142666);
            return null;
        }
        Bitmap gif = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(xfermode));
        Canvas canvas = new Canvas(gif);
        canvas.drawBitmap(base, 0.0F, 0.0F, null);
        canvas.drawBitmap(brushGap, 0.0F, 0.0F, paint);

        AppMethodBeat.o(142666);
        return gif;
    }

    /**
     * Creates the file if missing, then writes a full-quality PNG. It returns false instead of
     * throwing when opening or writing fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        AppMethodBeat.i(142667);
        FileOutputStream fos = null;

        File localFile = new File(path);
        if (!localFile.exists())
            FileUtils8.createFile(localFile);
        boolean bRet = true;
        try {
            fos = new FileOutputStream(localFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException localFileNotFoundException) {
            Logger5.printStackTrace(localFileNotFoundException);
            bRet = false;
        } catch (IOException localIOException) {
            Logger5.printStackTrace(localIOException);
            bRet = false;
        } finally {
            IoUtils4.closeQuietly(fos);
            AppMethodBeat.o(142667);
        }
        return bRet;
    }

    public static String getSkinDir() {
        AppMethodBeat.i(142683);
        String skinPath = FilePathManager.getInstance().getExternalFilesPath("skins/");
        AppMethodBeat.o(142683);
        return skinPath;
    }

    /**
     * Writes the text from buildInfoText to Info.txt as UTF-8. The text is trimmed first, so the
     * trailing CRLF is dropped. Closing the BufferedWriter also closes the wrapped file stream.
     */
    public static void saveInfo(String name, String confDirPath, String diyType, String author)
            throws Exception {
        AppMethodBeat.i(142668);
        File localFile = new File(confDirPath, "Info.txt");
        String content = buildInfoText(name, diyType, author);
        OutputStreamWriter outStream = null;
        BufferedWriter writer = null;

        try {
            if (!localFile.exists())
                FileUtils8.createFile(localFile);
            outStream = new OutputStreamWriter(new FileOutputStream(localFile), "UTF-8");
            writer = new BufferedWriter(outStream);
            writer.write(content.trim());
            writer.flush();
        } catch (IOException localIOException) {
            Logger5.printStackTrace(localIOException);
            Exception ex = new Exception("save info fail");
            AppMethodBeat.o(142668);
            throw ex;
        } finally {
            IoUtils4.closeQuietly((Closeable) writer);
            AppMethodBeat.o(142668);
        }
    }

    /**
     * Builds CRLF-separated key=value lines with fixed Style, SupportPlatform and VersionCode
     * values and an empty Description. For example, name "mine" starts the text with
     * "Name=mine\r\n".
     */
    public static String buildInfoText(String name, String diyType, String author) {
        AppMethodBeat.i(142669);
        final StringBuilder builder = new StringBuilder();
        builder.append("Name=");
        builder.append(name);
        builder.append("\r\n");
        builder.append("Style=default");
        builder.append("\r\n");
        builder.append("Description=");
        builder.append("\r\n");
        builder.append("SupportPlatform=A");
        builder.append("\r\n");
        builder.append("MinImeCode=");
        builder.append(FeatureLevelGate.getLevel());
        builder.append("\r\n");
        builder.append("VersionCode=");
        builder.append(16);
        builder.append("\r\n");
        builder.append("DiyType=");
        builder.append(diyType);
        builder.append("\r\n");
        builder.append("Author=");
        builder.append(author);
        builder.append("\r\n");
        AppMethodBeat.o(142669);
        return builder.toString();
    }

    /**
     * Unlike saveToken, dirPath here is the token file's own path, and the caller chooses the skin
     * path and whether the temp archive is deleted.
     */
    public static void saveTokenTo(String token, String dirPath, String skinPath, boolean delete)
            throws Exception {
        AppMethodBeat.i(142673);
        File binFile = new File(dirPath);
        writeToken(token, binFile, skinPath, delete);
        AppMethodBeat.o(142673);
    }

    /**
     * Overwrites tokenFile with the token's bytes in the platform default charset. If the temp
     * archive from computeMd5 exists, it rebuilds skinPath from that archive plus the token file;
     * otherwise the skin file is left untouched.
     */
    public static void writeToken(String token, File tokenFile, String skinPath, boolean delete)
            throws Exception {
        AppMethodBeat.i(142674);
        FileOutputStream out = null;
        String tempSkinName = "temp";
        try {
            if (!tokenFile.exists())
                FileUtils8.createFile(tokenFile);
            out = new FileOutputStream(tokenFile);
            out.write(token.getBytes());
            // The flush must come before addFileToZip, which reopens tokenFile for reading while
            // this stream is still open.
            out.flush();
            String tempPath = getSkinCacheDir() + tempSkinName + SkinResourcePaths.extensions[23];
            File localFile2 = new File(tempPath);
            File skinFile = new File(skinPath);
            if (localFile2.exists()) {
                addFileToZip(skinFile, localFile2, tokenFile);
                if (delete)
                    FileUtils8.forceDelete(localFile2);
            }
        } catch (IOException localIOException) {
            Logger5.printStackTrace(localIOException);
            Exception ex = new Exception("save token fail");
            AppMethodBeat.o(142674);
            throw ex;
        } finally {
            IoUtils4.closeQuietly(out);
            AppMethodBeat.o(142674);
        }
    }

    /**
     * Zips every entry of the directory at path into the temp archive and leaves it there for
     * writeToken. If path is not a directory, list() yields null and the failure surfaces as
     * "create md5 fail".
     */
    public static String computeMd5(String path) throws Exception {
        AppMethodBeat.i(142675);
        String md5;
        try {
            String tempName = "temp";
            File localFile1 = new File(getSkinCacheDir() + tempName + SkinResourcePaths.extensions[23]);
            if (!localFile1.exists()) {
                FileUtils8.createFile(localFile1);
            }
            File localFile2 = new File(path);
            String[] skinFiles = localFile2.list();
            for (int i = 0; i < skinFiles.length; i++) {
                skinFiles[i] = new File(path, skinFiles[i]).getAbsolutePath();
            }
            ZipLoader.compress(localFile1, skinFiles);
            // The hex text is built from the bytes the entry cache returns for the archive path; a
            // null or empty result makes the method return null.
            byte[] arr = ImeGlobal.getEntryCache().readKeyBytes(localFile1.getPath());
            StringBuilder builder = new StringBuilder();
            for (int j = 0; (arr != null) && (j < arr.length); j++) {
                byte b = arr[j];
                char c = 0;
                // Each byte below 10 becomes a digit and the rest become letters, so byte 3 gives
                // '3' and byte 11 gives 'b'.
                if (b < 10)
                    c = (char) (b + 48);
                else {
                    c = (char) (b + 97 - 10);
                }
                builder.append(c);
            }

            md5 = builder.length() > 0 ? builder.toString() : null;
        } catch (Exception localException) {
            Logger5.printStackTrace(localException);
            Exception ex = new Exception("create md5 fail");
            AppMethodBeat.o(142675);
            throw ex;
        }
        AppMethodBeat.o(142675);
        return md5;
    }

    /**
     * Serializes the message and stores it under a file name chosen by its type, inside the
     * diyName folder below path.
     */
    public static void saveConfig(GeneratedMessageV3 config, String path, String diyName)
            throws Exception {
        AppMethodBeat.i(142677);
        if (path == null) {
            Exception ex = new Exception("path of saving config is null");
            AppMethodBeat.o(142677);
            throw ex;
        }

        // Any message that is not one of the three checked types is saved as sceneConfig.
        String typeString = "sceneConfig";
        if ((config instanceof AppearanceConfig)) {
            typeString = "appearanceConfig";
        } else if ((config instanceof AnimationConfig)) {
            typeString = "animationConfig";
        } else if ((config instanceof SoundConfig)) {
            typeString = "soundConfig";
        }
        writeBytes(config.toByteArray(), typeString, path, diyName);
        AppMethodBeat.o(142677);
    }

    /**
     * The path is plain concatenation, so rootPath must end with a separator. For example, "/s/" +
     * "mine" + "/" + "soundConfig" gives "/s/mine/soundConfig". The parent folder is not created
     * here, and any failure is logged and rethrown as is.
     */
    public static void writeBytes(byte[] bytes, String filename, String rootPath, String confPath)
            throws Exception {
        AppMethodBeat.i(142678);
        FileOutputStream streamOut = null;

        try {
            streamOut = new FileOutputStream(rootPath + confPath + File.separator + filename);
            streamOut.write(bytes);
        } catch (Exception ex) {
            Logger5.printStackTrace(ex);
            AppMethodBeat.o(142678);
            throw ex;
        } finally {
            IoUtils4.closeQuietly(streamOut);
            AppMethodBeat.o(142678);
        }
    }

    public static String getSkinCacheDir() {
        AppMethodBeat.i(142681);
        String skinCachePath = FilePathManager.getInstance().getExternalCachePath("skin_cache/");
        AppMethodBeat.o(142681);
        return skinCachePath;
    }

    /**
     * Writes a new archive to zipFile: first addedFile as an entry named by its simple name, then
     * every entry of entryFile except one with that same name. zipFile must differ from entryFile,
     * because opening the output truncates it before any entry is read.
     */
    public static void addFileToZip(File zipFile, File entryFile, File addedFile)
            throws Exception {
        AppMethodBeat.i(142682);
        if ((!zipFile.exists()) && (!FileUtils8.createFile(zipFile))) {
            Exception ex = new Exception("create skin file fail in addFileToZip!");
            AppMethodBeat.o(142682);
            throw ex;
        }

        ZipInputStream zin = null;
        ZipOutputStream out = null;
        FileInputStream in = null;
        byte[] buf = new byte[1024];
        try {
            zin = new ZipInputStream(new FileInputStream(entryFile));
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            in = new FileInputStream(addedFile);

            ZipEntry entry = new ZipEntry(addedFile.getName());
            out.putNextEntry(entry);
            int len = 0;
            while ((len = in.read(buf)) > -1)
                out.write(buf, 0, len);
            out.closeEntry();

            // 复制原压缩包中的其余条目，跳过与新加入文件同名的条目
            ZipEntry zipEntry;
            while ((zipEntry = zin.getNextEntry()) != null) {
                if (entry.getName().equals(zipEntry.getName()))
                    continue;
                out.putNextEntry(zipEntry);
                // After getNextEntry, read returns -1 at the end of the current entry only, so
                // this loop copies exactly one entry.
                while ((len = zin.read(buf)) > -1)
                    out.write(buf, 0, len);
                out.closeEntry();
            }
        } catch (Exception localException1) {
            Logger5.printStackTrace(localException1);
            Exception ex = new Exception("add file to zip fail");
            AppMethodBeat.o(142682);
            throw ex;
        } finally {
            IoUtils4.closeQuietly(out);
            IoUtils4.closeQuietly((Closeable) in);
            IoUtils4.closeQuietly((Closeable) zin);
            AppMethodBeat.o(142682);
        }
    }

    /**
     * Returns AudioManager's ringer mode constant, silent, vibrate or normal, for the given
     * context.
     */
    public static int getRingerMode2(Context context) {
        AppMethodBeat.i(142684);
        AudioManager localAudioManager = (AudioManager) context.getSystemService("audio");
        int mode = localAudioManager.getRingerMode();
        AppMethodBeat.o(142684);
        return mode;
    }
}
