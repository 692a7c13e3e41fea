/*
 * Runs one of three string jobs off the main thread, chosen by the Mode given to the constructor.
 * It hands the result, which may be null, to the optional listener from onPostExecute. GET_MD5
 * hashes one file, GET_MD5_HASH passes every parameter to the string provider's getHashId, and
 * CHECK_MD5 runs strongCheckMd5 on a four-entry path and hash list. The strict check verifies
 * either a lone apk or, under a static lock, an apk-or-patch pair, and yields the apk path on
 * success. executeTask picks the executor by API level.
 */
package com.vivo.upgradelibrary.common.utils;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.Md5CheckCallback;

import java.util.Arrays;

/**
 * <p>描述：异步做md5检测</p>
 */
public final class Md5CheckTask extends AsyncTask<String, Void, String> {
    /**
     * 任务类型：取文件哈希、严格校验下载文件、由文件哈希得出的编号
     */
    public enum Mode {
        GET_MD5,
        CHECK_MD5,
        GET_MD5_HASH
    }


    /**
     * 待完成的任务类型
     */
    public final Mode mode;

    /**
     * 监听器
     */
    public Md5CheckCallback listener = null;

    /**
     * 互斥锁
     */
    public static final Object LOCK = new Object();

    /**
     * @param mode
     *            任务类型
     */
    public Md5CheckTask(Mode mode) {
        this.mode = mode;
    }

    @Override
    public final String doInBackground(final String... params) {
        // Stays null for an unmatched mode, so the listener then receives null.
        String query = null;
        switch (mode) {
            case GET_MD5:
                // Only params[0] is used here; any further parameters are ignored.
                query = ModuleBridge.instance.getStringProvider().getFileSha256(params[0]);
                break;
            case CHECK_MD5:
                query = strongCheckMd5(params);
                break;
            case GET_MD5_HASH:
                // The whole parameter array is passed on, unlike GET_MD5.
                query = ModuleBridge.instance.getStringProvider().getHashId(params);
                break;
            default:
                break;
        }
        return query;
    }

    /**
     * <p>描述：md5严格检测</p>
     * @param params
     *            参数
     * @return 返回所有检测成功的包路径
     */
    public static String strongCheckMd5(final String... params) {
        // Expects {path, apk hash, patch path, patch hash}. Null or fewer than four entries
        // returns null, even for apk-only checks, because params[2] decides the mode.
        Logger2.debug("Md5Task", "strongCheckMd5:" + Arrays.toString(params));

        String filePath = null;
        if (params == null || params.length < 4) {
            return filePath;
        }

        boolean checked;
        // A non-empty third entry selects patch mode. For example,
        // {"/d/a.apk","H1","/d/a.patch","H2"} goes to handlePatchMode, while
        // {"/d/a.apk","H1","",""} goes to handleAllMode.
        if (!TextUtils.isEmpty(params[2])) {
            //需要检查的是三个参数
            checked = handlePatchMode(params);
        } else {
            checked = handleAllMode(params);
        }
        if (!checked) {
            return filePath;
        }

        // On success the caller always gets an apk path. For example, "/d/a.patch" becomes
        // "/d/a.apk", even when only the patch was verified. replace swaps every ".patch"
        // occurrence, not just the suffix.
        filePath = params[0];

        if (filePath.contains(".patch")) {
            filePath = filePath.replace(".patch", ".apk");
        }

        return filePath;
    }

    /**
     * 独立md5
     * @param params
     *            参数
     * @return 校验是否通过
     */
    private static boolean handleAllMode(final String... params) {
        /* {apk ,apk md5}*/
        Logger2.debug("Md5Task", "handleAllMode:" + Arrays.toString(params));
        // Checks params[0] against params[1] only. compareFileMd5 also requires the path to end in
        // ".apk", so a patch path fails here.
        if (params.length >= 2 && !TextUtils.isEmpty(params[0]) && !TextUtils.isEmpty(params[1])) {
            String path = params[0];
            String md5 = params[1];
            // 任意一个为空则判定为md5错误
            return compareFileMd5(path, md5);
        }
        return false;
    }

    /**
     * 增量升级
     * @param params
     *            参数
     * @return 校验是否通过
     */
    private static boolean handlePatchMode(final String... params) {
        /* {apk ,apk md5，patch, patch md5}*/

        String patchFilePath = null;
        String apkFilePath = null;

        Logger2.debug("Md5Task", "handlePatchMode:" + Arrays.toString(params));
        if (params.length < 4) {
            return false;
        }
        // 任意一个参数为空则校验失败
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                return false;
            }
        }
        // The sibling file is derived from the suffix of params[0]. For example, "/d/app.apk"
        // yields the patch "/d/app.patch". If neither suffix matches, both paths stay null.
        if (params[0].endsWith(".apk")) {
            patchFilePath = params[0].replace(".apk", ".patch");
            apkFilePath = params[0];
        } else if (params[0].endsWith(".patch")) {
            patchFilePath = params[0];
            apkFilePath = patchFilePath.replace(".patch", ".apk");
        }

        Logger2.debug("Md5Task", "handlePatchMode apkFileName:" + apkFilePath + " patchFileName:" + patchFilePath);

        // 互斥检测
        synchronized (LOCK) {
            // A present apk that matches params[1] wins, and the patch is then not examined.
            if (AppFileManagerHolder.pathManager.isFileAvailable(apkFilePath) &&
                    compareFileMd5(apkFilePath, params[1])) {
                Logger2.debug("Md5Task", "handlePatchMode all mode file is right, return");
                return true;
            }
            // 校验失败的可能原因：压缩包不存在，md5检测失败

            // 下面是针对patch校验的情况
            // patch不存在直接return
            if (!AppFileManagerHolder.pathManager.isFileAvailable(patchFilePath)) {
                Logger2.debug("Md5Task", "handlePatchMode patch file" + patchFilePath + " not exists");
                return false;
            }

            Logger2.debug("Md5Task", "handlePatchMode patch file" + patchFilePath + " exists");
            String md5 = params[3];
            String md5Right = ModuleBridge.instance.getStringProvider().getFileSha256(patchFilePath);
            Logger2.debug("Md5Task", "compareFileMd5 md5Right:" + md5Right + " path:" + patchFilePath + " md5:" + md5);

            // The patch hash is compared case-insensitively with params[3]. An empty computed hash
            // counts as a mismatch.
            if (TextUtils.isEmpty(md5Right) || !md5Right.equalsIgnoreCase(md5)) {
                Logger2.debug("Md5Task", "handlePatchMode patch file wrong");

                // The mismatching patch is deleted so it cannot pass a later check.
                AppFileManagerHolder.pathManager.deleteFile(patchFilePath);
                return false;
            }

            // Reaching this point means only the patch was verified; the apk may not exist yet.
            return true;
        }
    }

    /**
     * md5对比
     * @param filePath
     *            文件路径
     * @param md5
     *            md5串
     * @return 结果
     */
    private static boolean compareFileMd5(String filePath, String md5) {
        boolean md5Check = false;
        // Returns false for an empty input, a path not ending in ".apk", an empty computed hash,
        // or a mismatch. The comparison ignores case, so "ABC" matches "abc".
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(md5)) {
            md5Check = false;
        } else if (!filePath.endsWith(".apk")) {
            md5Check = false;
        } else {
            String md5Right = ModuleBridge.instance.getStringProvider().getFileSha256(filePath);
            Logger2.debug("Md5Task", "compareFileMd5 md5Right:" + md5Right + " path:" + filePath + " md5:" + md5);
            if (TextUtils.isEmpty(md5Right) || !md5Right.equalsIgnoreCase(md5)) {
                md5Check = false;
            } else {
                md5Check = true;
            }
        }
        return md5Check;
    }

    @Override
    public final void onPostExecute(final String result) {
        Logger2.debug("Md5Task", "Md5Task result is:" + result + "mOnMd5TaskListener:" + listener);
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onMd5Checked(result);
        }
    }

    /**
     * <p>描述：具备并行处理能力 </p>
     *
     * @param params
     *            参数列表
     */
    public final void executeTask(final String... params) {
        // From API 14 on, THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
        // instead of queuing behind them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            execute(params);
        } else {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    }
}
