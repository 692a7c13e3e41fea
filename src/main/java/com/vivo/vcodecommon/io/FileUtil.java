package com.vivo.vcodecommon.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import com.baidu.StreamUtils;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.StringUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Desc  : 文件工具类
 * <p>
 */

public final class FileUtil {

    private FileUtil() {
    }

    private static final String TAG = RuleUtil.genTag(FileUtil.class);

    private static final int BUFFER_SIZE = 1024;

    /**
     * 将资源文件从apk拷贝到目标目录下
     *
     * @param context      env, non null
     * @param assetName    资源的名称, non null
     * @param dstDir       目标目录, non null
     * @param dstName      目标文件名称, nullable, 如果传null表示目标名称和资源名称一样
     * @return 返回最终拷贝后文件的 绝对路径全称
     */
    public static String copyAsset(final Context context, final String assetName,
        final File dstDir, final String dstName) {
        if (context == null || assetName == null || dstDir == null) {
            LogUtil.e(TAG, StringUtil.concat("invalid parameters, assetName: ", assetName,
                ", context: ", context, ", dstDir: ",
                (dstDir == null ? "" : dstDir.getAbsolutePath())));
            return null;
        }

        String retPath;

        AssetManager am = context.getAssets();
        // A null dstName means the copy keeps the asset's own name, which may include a path.
        retPath = copyAssetInternal(am, assetName, dstDir,
            (dstName == null ? assetName : dstName));

        return retPath;
    }

    /**
     * 将系统资源文件从apk拷贝到目标目录下
     *
     * @param assetName    资源的名称, non null
     * @param dstDir       目标目录, non null
     * @param dstName      目标文件名称, nullable, 如果传null表示目标名称和资源名称一样
     * @return 返回最终拷贝后文件的 绝对路径全称
     */
    public static String copySystemAsset(final String assetName, final File dstDir,
        final String dstName) {
        if (assetName == null || dstDir == null) {
            LogUtil.e(TAG, StringUtil.concat("invalid parameters, assetName: ", assetName,
                ", dstDir: ", (dstDir == null ? "" : dstDir.getAbsolutePath())));
            return null;
        }

        String retPath;

        try {
            // AssetManager.getSystem is reached by reflection, and invoke gets a null receiver
            // because it is static. Any failure gives null, not an exception.
            Class<?> assetManagerCls = Class.forName("android.content.res.AssetManager");

            Method method = assetManagerCls.getMethod("getSystem");

            AssetManager am = (AssetManager)method.invoke(null);
            retPath = copyAssetInternal(am, assetName, dstDir,
                (dstName == null ? assetName : dstName));
        } catch (Exception e) {
            LogUtil.i(TAG, "copySystemAsset reflect error", e);
            return null;
        }

        return retPath;
    }

    /**
     * 将资源文件从apk拷贝到目标目录下
     *
     * @param am           AssetManager, 来源comp or sys, non null
     * @param assetName    资源的名称, non null
     * @param dstDir       目标目录, non null
     * @param dstName      目标文件名称, non null
     * @return 返回最终拷贝后文件的 绝对路径全称
     */
    private static String copyAssetInternal(final AssetManager am, final String assetName,
        final File dstDir, final String dstName) {
        if (am == null || assetName == null || dstDir == null || dstName == null) {
            LogUtil.e(TAG, StringUtil.concat("invalid parameters, assetName: ", assetName,
                ", dstDir: ", (dstDir == null ? "" : dstDir.getAbsolutePath()),
                ", dstName:", (dstName == null ? "" : dstName)));
            return null;
        }

        String retPath = null;
        File dstFile = new File(dstDir, dstName);

        InputStream is = null;
        OutputStream os = null;
        try {
            // dstName may contain subdirectories, so the parent of the final file is created, not
            // just dstDir.
            File parentDir = dstFile.getParentFile();
            if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                LogUtil.e(TAG, StringUtil.concat(dstFile, ": create parent failed"));
                return null;
            }
            is = am.open(assetName);
            os = new FileOutputStream(dstFile);
            copyFile(is, os);
            retPath = dstFile.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.i(TAG, "copyFromMyAppAssets Error", e);
        } finally {
            // Both streams are closed here even on failure; when the copy fails, retPath stays
            // null.
            StreamUtils.closeQuietly(os);
            StreamUtils.closeQuietly(is);
        }

        return retPath;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     */
    public static void deleteFile(final File filePath, final String fileName) {
        if (filePath == null || fileName == null) {
            return;
        }

        // Failures are swallowed; callers get no signal whether the file was removed.
        try {
            File file = new File(filePath, fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * 删除文件
     *
     * @param file 文件 nullable
     * @return true 删除文件成功; false 传参无效或者删除文件失败
     */
    public static boolean deleteFile(final File file) {
        if (file == null) {
            return false;
        }

        try {
            if (file.exists()) {
                // Returns false both when the file is absent and when delete fails.
                return file.delete();
            }
        } catch (Exception e) {
            //do nothing
        }

        return false;
    }

    /**
     * 删除文件并控制文件最大个数
     *
     * @param dirPath      目录地址
     * @param createTime   参照时间, 与文件的修改时间比较
     * @param maxExistTime 文件允许存在的最长时间
     * @param fileLeft     特定目录限制文件的最大个数
     */
    public static void deleteFileByCreateDate(File dirPath, long createTime, long maxExistTime,
        int fileLeft) {
        if (dirPath == null || !dirPath.exists()) {
            LogUtil.e(TAG, "deleteFileByCreateDate: invalid parameters");
            return;
        }

        try {
            File[] files = dirPath.listFiles();

            if (files == null) {
                return;
            }

            for (File file : files) {
                long lastModified = file.lastModified();
                LogUtil.d(TAG, "lastModified = " + lastModified + ", flag = "
                    + ((createTime - lastModified) > maxExistTime) + ", fileName = "
                    + file.getName());
                // The absolute difference is used, so files modified more than maxExistTime after
                // createTime are deleted too, not only older ones. Directories are deleted only
                // when empty.
                if (Math.abs((createTime - lastModified)) > maxExistTime) {
                    file.delete();
                }
            }

            // The directory is listed again so the count limit applies only to what survived the
            // age pass.
            files = dirPath.listFiles();

            if (files == null) {
                return;
            }

            int length = files.length;

            // Entries are sorted newest first, so the oldest go beyond the limit. With 5 entries
            // and fileLeft 3, the two oldest are deleted; with fileLeft 0 every entry goes.
            if (length > fileLeft) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                for (int i = fileLeft; i < length; i++) {
                    files[i].delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteFileByCreateDate error! " + e.getMessage());
        }
    }

    /**
     * 拷贝文件,file -> to-dir/到文件名称缺省copy
     *
     * @param file  原文件, non null
     * @param toDir 目的地目录, non null
     * @return null 拷贝失败
     *         <br>目标路径全称
     */
    public static String copyFile(final File file, final File toDir) {
        if (file == null || toDir == null) {
            LogUtil.e(TAG, "Error[copyFile]: invalid parameters");
            return null;
        }

        return copyFile(file, toDir, file.getName());
    }

    /**
     * 将源文件的权限和所有者复制到目标文件
     */
    public static void copyPermissions(File source, File target) throws IOException {
        try {
            // st_mode is applied as it stands. If stat or chmod throws, chown is skipped.
            // ErrnoException is logged and swallowed, so callers see no error from these calls.
            StructStat stat = Os.stat(source.getAbsolutePath());
            Os.chmod(target.getAbsolutePath(), stat.st_mode);
            Os.chown(target.getAbsolutePath(), stat.st_uid, stat.st_gid);
        } catch (ErrnoException e) {
            LogUtil.e(TAG, "copyPermissions error! " + e.getMessage());
        }
    }

    /**
     * 拷贝文件,file -> toDir, toDir 即为目标文件本身
     *
     * @param file  原文件, non null
     * @param toDir 目标文件, non null
     */
    public static String copyFile2(final File file, final File toDir) {
        String retPath = null;

        if (file == null || toDir == null) {
            return retPath;
        }

        if (!file.exists()) {
            LogUtil.e(TAG, StringUtil.concat(file.getAbsolutePath(), ": No such file"));
            return retPath;
        }

        // Here toDir names the destination file itself, and only its parent directory is created.
        File dstFile = toDir;

        File parentDir = dstFile.getParentFile();
        if (!parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                return retPath;
            }
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(file);
            fos = new FileOutputStream(dstFile);

            copyFile(fis, fos);
            retPath = dstFile.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.i(TAG, "copyFile Error" + e.getMessage());
        } finally {
            StreamUtils.closeQuietly(fos);
            StreamUtils.closeQuietly(fis);
        }

        return retPath;
    }

    /**
     * 拷贝文件, 警告外部自行判断toDir本身是不是文件的情况
     *
     * @param file  原文件, non null
     * @param toDir 目的地的目录, non null
     * @param toName 目标文件名称, non null
     * @return null 拷贝失败
     */
    public static String copyFile(final File file, final File toDir, final String toName) {
        String retPath = null;

        if (file == null || toDir == null || toName == null) {
            LogUtil.e(TAG, "Error[copyFile]: invalid parameters");
            return retPath;
        }

        if (!file.exists()) {
            LogUtil.e(TAG, StringUtil.concat(file.getAbsolutePath(), ": No such file"));
            return retPath;
        }

        try {
            // An existing file at toDir passes this check. Callers must make sure toDir is a
            // directory, as the method doc warns.
            if (!toDir.exists() && !toDir.mkdirs()) {
                LogUtil.e(TAG, StringUtil.concat(toDir.getAbsolutePath(), ": create failed"));
                return retPath;
            }
        } catch (SecurityException e) {
            LogUtil.e(TAG, StringUtil.concat(toDir.getAbsolutePath(), ": mkdir failed"), e);
            return retPath;
        }

        File dstFile = new File(toDir, toName);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(file);
            // An existing destination file is overwritten without a check.
            fos = new FileOutputStream(dstFile);

            copyFile(fis, fos);
            retPath = dstFile.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.i(TAG, "copyFile Error", e);
        } finally {
            StreamUtils.closeQuietly(fos);
            StreamUtils.closeQuietly(fis);
        }

        return retPath;
    }

    /**
     * 拷贝文件, 警告外部自行判断toDir本身是不是文件的情况
     *
     * @param is    原文件, non null
     * @param toDir 目的地的目录, non null
     * @param toName 目标文件名称, non null
     * @throws SecurityException 保护相关的问题, 可能不具备操作读写, mkdir, chmod, chown
     * @throws IOException       IO 异常
     * @return 返回最终生成后文件的 绝对路径全称
     */
    public static String copyFile(final InputStream is, final File toDir, final String toName)
        throws SecurityException, IOException {
        String retPath = null;

        if (is == null || toDir == null) {
            LogUtil.e(TAG, "Error[copyFile]: invalid parameters");
            throw new IllegalArgumentException();
        }

        // A directory that cannot be created is reported as a SecurityException, not by a null
        // return as in the File overloads.
        if (!toDir.exists() && !toDir.mkdirs()) {
            LogUtil.e(TAG, StringUtil.concat(toDir.getAbsolutePath(), ": create failed"));
            throw new SecurityException();
        }

        File dstFile = new File(toDir, toName);
        FileOutputStream fos = null;
        try {
            // Only the output stream opened here is closed. The caller keeps ownership of is and
            // must close it.
            fos = new FileOutputStream(dstFile);
            copyFile(is, fos);
            retPath = dstFile.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.i(TAG, "copyFile Error", e);
            throw new IOException();
        } finally {
            StreamUtils.closeQuietly(fos);
        }

        return retPath;
    }

    /**
     * 拷贝文件
     *
     * @param in  输入流, non null
     * @param out 输出流, non null
     * @throws IOException 底层io异常
     */
    private static void copyFile(final InputStream in, final OutputStream out)
        throws IOException {

        // Null streams copy nothing and return without error. The output is flushed but never
        // closed; closing stays with the caller.
        if (in == null || out == null) {
            return;
        }

        byte[] buffer = new byte[BUFFER_SIZE];
        int numRead;

        // Data moves in BUFFER_SIZE chunks, so a 2500 byte input takes three reads: 1024, 1024 and
        // 452.
        while ((numRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, numRead);
        }

        out.flush();
    }

    /**
     * 使用fileChannel拷贝资源文件的方式
     *
     * @param src  原始文件, non null
     * @param dtec 目标文件, non null
     * @return true 拷贝完整!
     *         <br>false 拷贝异常
     */
    public static boolean copyFileByChannel(final File src, final File dtec) {
        boolean retRet = true;

        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel srcFiChe = null;
        FileChannel decFiChe = null;

        try {
            long currTime = SystemClock.elapsedRealtime();

            // Missing parents and the file are created first. Their results are ignored, so a
            // failure shows up only when the stream is opened.
            if (!dtec.exists()) {
                if (dtec.getParentFile() != null) {
                    dtec.getParentFile().mkdirs();
                }

                dtec.createNewFile();
            }

            fis = new FileInputStream(src);
            fos = new FileOutputStream(dtec);

            srcFiChe = fis.getChannel();
            decFiChe = fos.getChannel();

            // transferTo is called once and may move fewer bytes than asked, so the count is
            // compared with src.length() below to report a partial copy as false.
            long length = srcFiChe.transferTo(0, srcFiChe.size(), decFiChe);

            long cost = SystemClock.elapsedRealtime() - currTime;

            LogUtil.i(TAG, StringUtil.concat("Copy[", src.getAbsolutePath(),
                "->", dtec.getAbsolutePath(), "],spent ", cost, "ms"));
            if (length != src.length()) {
                retRet = false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, StringUtil.concat("Error: Copy[", src.getAbsolutePath(), "->",
                dtec.getAbsolutePath(), "]"), e);
            return false;
        } finally {
            // Closing the channels also closes the streams they came from; the streams are closed
            // too in case a channel was never obtained.
            StreamUtils.closeQuietly(srcFiChe);
            StreamUtils.closeQuietly(decFiChe);
            StreamUtils.closeQuietly(fis);
            StreamUtils.closeQuietly(fos);
        }
        return retRet;
    }

    /**
     * 读取文件的第一行, 注意文件编码使用默认编码getDefaultCharset
     *
     * @param filePath 文件路径, non null
     * @return 文件第一行数据
     */
    public static String readFirstLine(final String filePath) {
        return readFirstLine(new File(filePath));
    }

    /**
     * 读取文件的第一行, 注意文件编码使用默认编码getDefaultCharset
     *
     * @param file 文件资源, non null
     * @return 文件第一行数据
     */
    public static String readFirstLine(final File file) {
        String retStr = null;

        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            String line;
            // An empty file gives null; otherwise the first line comes back trimmed. Read errors
            // also give null.
            if ((line = br.readLine()) == null) {
                return retStr;
            }

            retStr = line.trim();
        } catch (Exception e) {
            LogUtil.i(TAG, "", e);
        } finally {
            StreamUtils.closeQuietly(br);
            StreamUtils.closeQuietly(fr);
        }
        return retStr;
    }

    /**
     * 读取文件的指定行, 注意文件编码使用默认编码getDefaultCharset
     *
     * @param file    文件资源, non null
     * @param expFile 比配规则, non null
     * @return 文件满足条件数据
     */
    public static ArrayList<String> getMatchedLines(final File file, final String expFile) {
        if (expFile == null || file == null) {
            return null;
        }

        ArrayList<String> retList = null;
        String line;

        if (!file.exists()) {
            return retList;
        }

        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            retList = new ArrayList<>();
            while ((line = br.readLine()) != null) {
                // This is a plain substring match, not a regular expression. A missing file or
                // read error gives null; a file with no match gives an empty list.
                if (line.contains(expFile)) {
                    retList.add(line);
                }
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "", e);
            return null;
        } finally {
            StreamUtils.closeQuietly(br);
            StreamUtils.closeQuietly(fr);
        }

        return retList;
    }

    /**
     * 读取文件的所有内容, 注意文件编码使用默认编码getDefaultCharset
     *
     * @param file 文件, non null
     * @return 文件的数据, nullable
     */
    public static String readFile(final File file) {
        FileReader fr = null;
        BufferedReader br = null;

        // A null file throws NullPointerException here, since this check is outside the try.
        if (!file.exists()) {
            return null;
        }

        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            StringBuilder content = new StringBuilder();

            String line;
            // readLine drops line terminators and lines are joined with no separator, so "a\nb"
            // comes back as "ab".
            while ((line = br.readLine()) != null) {
                content.append(line);
            }

            return content.toString();
        } catch (Exception e) {
            LogUtil.i(TAG, "", e);
        } finally {
            StreamUtils.closeQuietly(br);
            StreamUtils.closeQuietly(fr);
        }
        return null;
    }

    /**
     * 写入文件, 注意文件编码使用默认编码getDefaultCharset
     *
     * @param file    文件, nullable
     * @param content 需要写入的数据, nullable
     * @return true 写入成功
     */
    public static boolean writeFile(final File file, final String content) {
        FileWriter fw = null;
        BufferedWriter bw = null;

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter truncates any existing content. A null file or null content ends in the
            // catch and gives false.
            fw = new FileWriter(file);
            bw = new BufferedWriter(fw);
            bw.write(content);
            bw.flush();
            return true;
        } catch (Exception e) {
            LogUtil.i(TAG, "", e);
        } finally {
            StreamUtils.closeQuietly(bw);
            StreamUtils.closeQuietly(fw);
        }

        return false;
    }

    /**
     * 修改文件的权限,任何应用都有完全的权限
     *
     * @param file 文件, non null
     */
    public static void chmod777(File file) {
        if (file.exists()) {
            // ownerOnly false widens each permission to all users. The boolean results are
            // ignored, so a refused change goes unnoticed.
            file.setWritable(true, false);
            file.setReadable(true, false);
            file.setExecutable(true, false);
        }
    }

    /**
     * 试图获取文件锁
     *
     * @param fileChannel 文件通道, non null
     * @param shared      false 独有锁; true 共享锁
     * @return 被锁定之后会返回锁实例<br>一般为null都是碰到了IO异常
     * @throws OverlappingFileLockException Indicates that a lock request cannot be granted because an
     *                                      overlapping lock is held by the same Java virtual machine.
     */
    public static synchronized FileLock tryLock(FileChannel fileChannel, boolean shared)
        throws OverlappingFileLockException {
        FileLock lock = null;
        try {
            // A shared lock spans the whole file (0 to Long.MAX_VALUE), as the exclusive tryLock()
            // does. Besides an IOException, null also comes back when another process already
            // holds a conflicting lock.
            lock = shared ? fileChannel.tryLock(0L, Long.MAX_VALUE, true) : fileChannel.tryLock();
        } catch (IOException e) {
            LogUtil.i(TAG, "try lock IOExcept", e);
        } catch (OverlappingFileLockException e) {
            LogUtil.i(TAG, "You have own the lock! do not lock again!", e);
            throw e;
        }
        return lock;
    }

    /**
     * 释放文件锁
     *
     * @param lock 文件锁, nullable
     */
    public static synchronized void tryRelease(FileLock lock) {
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回某个路径下的文件列表
     *
     * @param rootPath   需要列举的父目录, non null
     * @param fileFilter 文件通过器, nullable
     * @return 文件列表, nullable
     */
    public static List<File> listAllFiles(File rootPath, FileFilter fileFilter) {
        List<File> car = null;
        // An invalid or non-directory root gives null. A directory with no matching files gives an
        // empty list.
        if (rootPath != null && rootPath.isDirectory() && rootPath.exists()) {
            car = new ArrayList<File>();
            listFile(car, rootPath, fileFilter);
        }
        return car;
    }

    /**
     * 递归列出列表
     *
     * @param car        文件列表, non null, 函数外部初始化
     * @param fileList   需要列举的父目录, non null
     * @param fileFilter 文件通过器, nullable
     */
    private static void listFile(List<File> car, File fileList, FileFilter fileFilter) {
        if (fileList.exists() && fileList.isDirectory()) {
            File[] files = fileList.listFiles(fileFilter);
            if (files != null) {
                // The filter is applied to directories too, so a filter that rejects directories
                // also stops the descent into them. Only plain files are added to the result.
                for (File file : files) {
                    if (file.isDirectory()) {
                        listFile(car, file, fileFilter);
                    } else {
                        car.add(file);
                    }
                }
            }
        }
    }

    /**
     * 返回所有的数据, 文件不能为空
     *
     * @param file 文件, non null
     * @return 返回数据, nullable
     */
    public static byte[] readFileData(final File file) {
        byte[] retByte = null;
        InputStream is = null;
        if (file.exists() && file.canRead()) {
            try {
                is = new FileInputStream(file);
                // The whole stream is read, so an empty file gives a zero-length array.
                // A missing or unreadable file gives null.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                copyFile(is, bos);
                retByte = bos.toByteArray();
            } catch (Exception e) {
                LogUtil.e(TAG, "read file error " + e.getMessage());
            } finally {
                StreamUtils.closeQuietly(is);
            }
        }

        return retByte;
    }
}
