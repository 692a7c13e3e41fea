/*
 * Picks and creates storage directories for the keyboard app, frees cache space, reports disk
 * space and keeps a uid file in two places. External storage is preferred whenever it is mounted,
 * and internal app-private directories are the fallback. Whether external storage is mounted is
 * cached in mSDCardAvailable, a value shared by the media receiver, getExternalFilesDir and the
 * update methods. When a storage permission is granted, checkIfUpdateSdcardAvailableState
 * refreshes that cache on a worker thread and broadcasts SDCARD_AVAILABLE_ACTION within the app.
 */
package com.baidu.simeji.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.util.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ExternalStrageUtil {
    public static final String TAG = "ExternalStrageUtil";

    public static final String SDCARD_AVAILABLE_ACTION = "sdcard.available.action";

    /**
     * Holds one of three states: null means not yet checked, and true or false mean mounted or
     * not. It is volatile so a write from the receiver or a worker thread is seen by other
     * threads. Once set, getExternalFilesDir keeps using it and does not query the system again.
     */
    public static volatile Boolean mSDCardAvailable = null;

    public static final String CACHE_DIR = "facemoji.keyboard";
    public static final String WALLPAPER_PATH = "wallpaper";
    public static final String USER_ID_FILE = "/.user";
    public static final String FESTIVAL_PATH = "festival";
    public static final String STICKER_PREDICT_PATH = "sticker_predict";
    public static final String UGC_RANK_PATH = "ugc_rank";
    public static final String IMG_SAVE_PATH = "img_save";
    public static final String STICKER_DIR = "sticker";
    public static final String GIF_DIR = "gif";
    public static final String RED_DIR = "red";
    public static final String EFFECT_DIR = "effect";
    public static final String EMOJI_DIR = "emoji";
    public static final String EMOJI_ZIP_DIR = "emoji_zip";
    public static final String STICKER_ZIP_DIR = "sticker_zip";
    public static final String STICKER_DETAIL_ZIP_DIR = "sticker_detail_zip";
    public static final String AA_DIR = "Aa";
    public static final String IMOJI_DIR = "imoji";
    public static final String Doge_DIR = "doge";
    public static final String EGG_DIR = "egg";
    public static final String TMP_DIR = "tmp";
    public static final String FRESCO_MAIN_CACHE_DIR = "fresco_main";
    public static final String FRESCO_SMALL_IMAGE_CACHE_DIR = "fresco_small";
    public static final String OKHTTP_CACHE_DIR = "okhttp_cache";
    public static final String EFF_PRE_DIR = "eff_pre_new";
    public static final String SEFFECT_PRE_DIR = "skin_eff_pre_new";
    public static final String BTN_PRE_DIR = "btn_pre_new";
    public static final String BUTTON_DIR = "button";
    public static final String SKIN_OPERATION_DIR = "skin_operation";
    public static final String TOOLBAR_OPERATION_ICON_DIR = "toolbar_operation_icon";
    public static final String CROP_FONT_DIR = "crop_font";
    public static final String CROP_FONT_PRE_DIR = "crop_font_pre";
    public static final String CROP_STICKER = "crop_sticker";
    public static final String CROP_STICKER_DIR = "crop_sticker";
    public static final String CROP_STICKER_PRE_DIR = "crop_sticker_pre";
    public static final String BACKGROUND_DIR = "backgroud";
    public static final String MOTU_DIR = "motu";
    public static final String MESSAGE_KEYBOARD_DIR = "message_keyboard";
    public static final String GALLERY_DIR = "gallery";
    public static final String GIF_SEND_DIR = "gif_send";
    public static final String MUSIC_DIR = "music";
    public static final String MUSIC_PRE_DIR = "music_pre_new";
    public static final String TRAFFIC_DIR = "traffic";
    public static final String TRACK_DIR = "track";
    public static final String MESSAGE_NEW_UPDATE_IMG_DIR = "message_new_update";

    /**
     * Only eject and mounted events change the cached flag; any other action leaves it as it was.
     */
    public static class SdBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(45373);
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
                mSDCardAvailable = false;
            } else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                mSDCardAvailable = true;
            }
            AppMethodBeat.o(45373);
        }
    }

    /**
     * 清理储存上所有的缓存
     */
    public static void clearData(Context context) {
        AppMethodBeat.i(49243);
        // Return values of deleteDir are ignored, so a failure in one directory does not stop the
        // others from being cleared.
        ArrayList<String> cacheDirPath = new ArrayList<>();
        File cache = getExternalCacheDir(context);
        deleteDir(cache);
        deleteDir(context.getCacheDir());
        cacheDirPath.add(GIF_DIR);
        cacheDirPath.add(GIF_SEND_DIR);
        cacheDirPath.add(TMP_DIR);
        cacheDirPath.add(FRESCO_MAIN_CACHE_DIR);
        cacheDirPath.add(OKHTTP_CACHE_DIR);

        // Each getExternalFilesDir call may create the directory before deleteDir removes it
        // again; the files dir itself is not touched, only these five subdirectories.
        for (String path : cacheDirPath) {
            deleteDir(getExternalFilesDir(context, path));
        }
        AppMethodBeat.o(49243);
    }

    /**
     * Deletes depth-first and returns false at the first failure, leaving any later siblings in
     * place. A directory named "dict" is not descended into, so it still has its children, its
     * delete fails and the parent aborts. Example: cache holding a.txt and dict/x loses a.txt at
     * most, while dict, x and cache remain and the result is false. A plain file goes straight to
     * delete.
     */
    public static boolean deleteDir(File dir) {
        AppMethodBeat.i(49254);
        if (dir == null) {
            AppMethodBeat.o(49254);
            return false;
        }
        if (dir.isDirectory() && !dir.getName().equals("dict")) {
            String[] children = dir.list();
            // A null list means the directory could not be read; it returns false without deleting
            // anything.
            if (children == null) {
                AppMethodBeat.o(49254);
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    AppMethodBeat.o(49254);
                    return false;
                }
            }
        }
        boolean delete = dir.delete();
        AppMethodBeat.o(49254);
        return delete;
    }

    public static long getAvailableSize(String path) throws IllegalArgumentException {
        AppMethodBeat.i(49260);
        StatFs stat = new StatFs(path);
        stat.restat(path);
        // Casting to long before multiplying avoids int overflow: 2,000,000 blocks of 4096 bytes
        // is 8,192,000,000 bytes, well beyond Integer.MAX_VALUE.
        long result = ((long) stat.getAvailableBlocks()) * stat.getBlockSize();
        AppMethodBeat.o(49260);
        return result;
    }

    /**
     * Tries three sources in turn: the platform external cache dir, then a shared
     * Android/data/cache folder under the storage root if storage is mounted, then the internal
     * "cache" directory from getFilesDir. An exception from the platform call is only printed, and
     * the method moves on to the next fallback.
     */
    public static File getExternalCacheDir(Context context) {
        AppMethodBeat.i(49202);
        File file = null;
        try {
            file = context.getExternalCacheDir();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file == null && checkSDCardAvailable()) {
            String path = Environment.getExternalStorageDirectory() + "/Android/data/cache";
            file = new File(path);
            FileUtils.ensurePathExist(file.getAbsolutePath());
        }

        if (file == null) {
            file = getFilesDir(context, "cache");
        }
        AppMethodBeat.o(49202);
        return file;
    }

    /**
     * With storage mounted and <root>/Android/data/facemoji.keyboard present, type "gif" gives
     * <root>/Android/data/facemoji.keyboard/files/gif. If that base folder is absent, it uses the
     * platform external files dir, or builds the same layout under the app's own package name.
     * Whatever is chosen is created and then checked. A missing or unwritable result falls back to
     * internal storage, so the caller gets the internal dir even when external storage is mounted.
     */
    public static File getExternalFilesDir(Context context, String type) {
        AppMethodBeat.i(49187);
        // The first call stores the computed state, so later calls skip the system query until the
        // receiver or an update method overwrites it.
        boolean available = mSDCardAvailable == null ? checkSDCardAvailable() : mSDCardAvailable;
        mSDCardAvailable = available;

        File ret = null;
        if (available) {
            String basePath = Environment.getExternalStorageDirectory() + "/Android/data/" + CACHE_DIR;
            File dir = new File(basePath);
            if (dir.exists()) {
                ret = new File(basePath + "/files/" + type);
            } else {
                try {
                    ret = context.getExternalFilesDir(type);
                } catch (Exception e) {
                    SimejiLog.uploadException(e);
                }

                if (ret == null) {
                    ret = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files/" + type);
                }
            }

            FileUtils.ensurePathExist(ret.getAbsolutePath());
        }

        if (ret == null
                || !ret.exists()
                || !ret.canWrite()) {
            ret = getFilesDir(context, type);
        }
        AppMethodBeat.o(49187);
        return ret;
    }

    /**
     * Returns 0 both when storage is unmounted and when StatFs rejects the path, so 0 does not
     * tell the caller which case happened.
     */
    public static long getExternalTotalSize() {
        AppMethodBeat.i(49268);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                long result = getTotalSize(Environment.getExternalStorageDirectory().getPath());
                AppMethodBeat.o(49268);
                return result;
            } catch (IllegalArgumentException e) {
                DebugLog.e(TAG, e.getMessage());
            }
        }
        AppMethodBeat.o(49268);
        return 0;
    }

    /**
     * A name with a separator, such as "a/b", is resolved under the files dir through
     * FileUtils.ensureFileExist, and an IOException there yields null. A plain name goes to
     * Context.getDir, which the platform stores as app_<name> in the app data directory with
     * private mode.
     */
    public static File getFilesDir(Context context, String dirName) {
        AppMethodBeat.i(49249);
        if (dirName.contains(File.separator)) {
            String path = context.getFilesDir().getAbsolutePath() + File.separator + dirName;
            try {
                File f = FileUtils.ensureFileExist(path);
                AppMethodBeat.o(49249);
                return f;
            } catch (IOException e) {
                e.printStackTrace();
                AppMethodBeat.o(49249);
                return null;
            }
        }
        File f = context.getDir(dirName, Context.MODE_PRIVATE);
        AppMethodBeat.o(49249);
        return f;
    }

    /**
     * 获取SD卡可用空间大小
     */
    public static long getSDAvailableSize() {
        // Gives 0 when storage is not mounted or the path is rejected, instead of throwing.
        AppMethodBeat.i(49257);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                long result = getAvailableSize(Environment.getExternalStorageDirectory().toString());
                AppMethodBeat.o(49257);
                return result;
            } catch (IllegalArgumentException e) {
                DebugLog.d(TAG, e.toString());
            }
        }
        AppMethodBeat.o(49257);
        return 0;

    }

    /**
     * A null or empty path returns 0 without building a StatFs. Unlike getAvailableSize, this does
     * not restat, and the long cast has the same overflow reason.
     */
    public static long getTotalSize(String path) throws IllegalArgumentException {
        AppMethodBeat.i(49272);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(49272);
            return 0;
        }
        StatFs stat = new StatFs(path);
        long result = ((long) stat.getBlockSize()) * stat.getBlockCount();
        AppMethodBeat.o(49272);
        return result;
    }

    /**
     * 通过获得的内部存储可用空间大小和需要的存储空间大小做比较，得到内部存储空间是否充足的结果。
     */
    public static boolean haveAvaliableInnerSize(long required) {
        // The data partition is checked, and the comparison is strict: 100 bytes free with 100
        // required gives false. Unlike the external variant, an IllegalArgumentException from
        // StatFs reaches the caller.
        AppMethodBeat.i(49264);
        long temp = getAvailableSize(Environment.getDataDirectory().getPath());
        boolean result = temp > required;
        AppMethodBeat.o(49264);
        return result;
    }

    public static boolean haveAvaliableSize(long _size) {
        AppMethodBeat.i(49262);
        // An unmounted card reports 0, so any request of zero bytes or more returns false.
        boolean result = getSDAvailableSize() > _size;
        AppMethodBeat.o(49262);
        return result;
    }

    /**
     * 检查sdcard是否可用
     */
    public static boolean checkSDCardAvailable() {
        // Any exception while reading the storage state counts as unavailable.
        AppMethodBeat.i(49209);
        try {
            boolean result = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            AppMethodBeat.o(49209);
            return result;
        }
        catch (Exception e) {
            AppMethodBeat.o(49209);
            return false;
        }
    }

    /**
     * 更新sdcard是否可用
     */
    public static void updateSdcardAvailable() {
        AppMethodBeat.i(49193);
        // Overwrites the cache unconditionally, which makes the next getExternalFilesDir call
        // reflect the current mount state.
        mSDCardAvailable = checkSDCardAvailable();
        AppMethodBeat.o(49193);
    }

    public static void updateSdcardAvailableAsync() {
        AppMethodBeat.i(49190);
        // Runs the state query on the shared worker pool instead of the caller's thread.
        WorkerThreadPool.getInstance().executeImmediate(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(52500);
                updateSdcardAvailable();
                AppMethodBeat.o(52500);
            }
        }, 10);
        AppMethodBeat.o(49190);
    }

    /**
     * Meant for permission results: the call returns early on a null context or null arrays and
     * reacts only to request codes 105 or 0.
     */
    public static void checkIfUpdateSdcardAvailableState(Context context, int requestCode, String[] permissions, int[] grantResults) {
        AppMethodBeat.i(49292);
        if (context == null) {
            AppMethodBeat.o(49292);
            return;
        }

        if (permissions == null
                || grantResults == null) {
            AppMethodBeat.o(49292);
            return;
        }

        // 存储权限请求码
        if ((requestCode == 105
                || requestCode == 0) && grantResults.length > 0) {

            // Only the first grant result is looked at, so extra permissions in the same request
            // do not matter.
            int grantRet = grantResults[0];
            if (grantRet == PackageManager.PERMISSION_GRANTED) {
                try {
                    updateSdcardAvailableAsync();
                    Intent intent = new Intent(SDCARD_AVAILABLE_ACTION);
                    // Setting the package keeps the broadcast inside this app. An exception from
                    // the refresh or the send is logged and not rethrown.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    DebugLog.e(TAG, e.getMessage());
                }
            }
        }
        AppMethodBeat.o(49292);
    }

    /**
     * The leading separator lets the name be appended directly to the external storage root path.
     */
    public static final String USER_ID_FILE_NAME = File.separator + "._u_i_d_f_k";

    /**
     * Reads the internal copy first and falls back to the external root copy only when the
     * internal one is null or empty. A null context returns null.
     */
    public static String readUid(Context context) {
        AppMethodBeat.i(49236);
        if (context == null) {
            AppMethodBeat.o(49236);
            return null;
        }
        String uid = null;
        uid = FileUtils.readFileContent(context.getFilesDir() + File.separator + USER_ID_FILE_NAME);

        if (TextUtils.isEmpty(uid)) {
            uid = FileUtils.readFileContent(Environment.getExternalStorageDirectory().getAbsolutePath() + USER_ID_FILE_NAME);
        }
        AppMethodBeat.o(49236);
        return uid;
    }

    /**
     * Writes the internal copy and then the external one. If the first write throws, the external
     * copy is skipped and the exception is reported, not rethrown.
     */
    public static void writeUid(Context context, String uid) {
        AppMethodBeat.i(49224);
        try {
            FileUtils.saveTextToStorage(context.getFilesDir() + File.separator + USER_ID_FILE_NAME, uid);
            FileUtils.saveTextToStorage(Environment.getExternalStorageDirectory().getAbsolutePath() + USER_ID_FILE_NAME, uid);
        } catch (Exception e) {
            SimejiLog.uploadException(e);
        }
        AppMethodBeat.o(49224);
    }
}
