/*
 * Downloads a video from a url into an external cache folder and hands the file to a
 * VideoCallback. prepareVideo is the entry point: it checks storage write permission, asking for
 * it through requestStoragePermission when missing, resolves the cache directory and then calls
 * downloadVideo. The static pendingUrls list, guarded by the class monitor in markPending and in
 * the download callbacks, allows one download per url at a time. Files are named by the url's hash
 * code, so a url already on disk is answered without a download.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;
import java.util.LinkedList;

public class EmojiVideoCache {
    /**
     * Set from getCacheDir by prepareVideo and by the permission callback; null when the directory
     * could not be resolved. Each call overwrites it.
     */
    public static String cacheDir;
    /**
     * Urls with a download in flight. Reads and writes happen under the EmojiVideoCache class
     * lock, either in the static synchronized markPending or in explicit synchronized blocks.
     */
    public static LinkedList<String> pendingUrls;

    static {
        AppMethodBeat.i(122617);
        cacheDir = null;
        pendingUrls = new LinkedList<>();
        AppMethodBeat.o(122617);
    }

    public static LinkedList getPendingUrls() {
        return pendingUrls;
    }

    public static String getCacheDir() {
        AppMethodBeat.i(122583);
        String str = null;
        try {
            // A StoragePermissionException leaves str null, so the method returns null and
            // prepareVideo reports onError.
            str = FilePathManager.getInstance().getGlobalExternalPath("/ar_emoji/");
        } catch (StoragePermissionException e) {
            if (DebugLogger.DEBUG) {
                Logger11.logException(e);
            }
        }
        if (str == null) {
            AppMethodBeat.o(122583);
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        AppMethodBeat.o(122583);
        return str;
    }

    public static void prepareVideo(String str, VideoCallback videoCallback) {
        AppMethodBeat.i(122576);
        if (PermissionUtils.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
            cacheDir = getCacheDir();
            if (cacheDir == null) {
                videoCallback.onError();
            } else {
                downloadVideo(str, videoCallback);
            }
        } else {
            // Without permission the work moves into the permission callback, which repeats the
            // same check; if the permission is still missing there, the callback receives neither
            // onReady nor onError.
            requestStoragePermission(str, videoCallback);
        }
        AppMethodBeat.o(122576);
    }

    public static void downloadVideo(final String str, final VideoCallback videoCallback) {
        AppMethodBeat.i(122601);
        // An empty or null url returns without calling the callback.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(122601);
            return;
        }
        File externalCacheFile = FilePathManager.getInstance().getExternalCacheFile("/ar_emoji/");
        if (!externalCacheFile.exists()) {
            externalCacheFile.mkdir();
        }
        // The name is the url's String hash code, which can be negative: a url whose hashCode is
        // -42 is stored as -42.mp4 in the ar_emoji cache folder.
        final String str2 = externalCacheFile.getAbsolutePath() + File.separator + str.hashCode() + ".mp4";
        File file = new File(str2);
        if (file.exists()) {
            if (videoCallback != null) {
                // Reported on the caller's thread, unlike download results, which go through the
                // callback executor.
                videoCallback.onReady(file);
            }
            AppMethodBeat.o(122601);
            return;
        }
        // When another call already started this url, this call returns with no callback; only the
        // first caller is notified.
        if (markPending(str)) {
            AppMethodBeat.o(122601);
        } else {
            EmotionApiHelper.downloadFileWithKey(str, str2).subscribe(new ResponseCallback2<Boolean>() {
                public void onResult(Boolean bool) {
                    AppMethodBeat.i(131857);
                    // Removing the url before notifying lets a later request start a fresh
                    // download or find the finished file.
                    synchronized (EmojiVideoCache.class) {
                        EmojiVideoCache.getPendingUrls().remove(str);
                    }
                    // The Boolean is not inspected; any result reaches onReady with the target
                    // path.
                    if (videoCallback != null) {
                        ThreadPools.getCallbackExecutor().execute(new Runnable() {
                            @Override
                            public final void run() {
                                AppMethodBeat.i(131859);
                                videoCallback.onReady(new File(str2));
                                AppMethodBeat.o(131859);
                            }
                        });
                    }
                    AppMethodBeat.o(131857);
                }

                @Override
                public void onFail(int i, String str3) {
                    AppMethodBeat.i(131856);
                    synchronized (EmojiVideoCache.class) {
                        EmojiVideoCache.getPendingUrls().remove(str);
                    }
                    if (videoCallback != null) {
                        ThreadPools.getCallbackExecutor().execute(new Runnable() {
                            @Override
                            public final void run() {
                                videoCallback.onError();
                            }
                        });
                    }
                    AppMethodBeat.o(131856);
                }

                @Override
                public void onSuc(Boolean o) {
                    AppMethodBeat.i(131858);
                    onResult(o);
                    AppMethodBeat.o(131858);
                }
            });
            AppMethodBeat.o(122601);
        }
    }

    public static void requestStoragePermission(final String str, final VideoCallback videoCallback) {
        AppMethodBeat.i(122590);
        PermissionManager.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, (permissionRequest, i) -> {
            AppMethodBeat.i(122609);
            if (PermissionUtils.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
                cacheDir = getCacheDir();
                if (cacheDir == null) {
                    videoCallback.onError();
                } else {
                    downloadVideo(str, videoCallback);
                }
            }
            AppMethodBeat.o(122609);
        }, true);
        AppMethodBeat.o(122590);
    }

    /**
     * Returns true if the url is already being downloaded, otherwise marks it as pending.
     */
    public static synchronized boolean markPending(String str) {
        AppMethodBeat.i(122605);
        if (pendingUrls.contains(str)) {
            AppMethodBeat.o(122605);
            return true;
        }
        pendingUrls.add(str);
        AppMethodBeat.o(122605);
        return false;
    }

    public interface VideoCallback {
        void onError();

        void onReady(File file);
    }
}
