package com.baidu.input.emotion.data.manager.emoji.update;

import com.baidu.ApiResponse5;
import com.baidu.EmotionApiHelper;
import com.baidu.FilePathManager;
import com.baidu.ImeController;
import com.baidu.RequestCallback;
import com.baidu.ResponseCallback2;
import com.baidu.ThreadPools;
import com.baidu.ZipExtractor2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Where the emoji update keeps the set it downloaded ({@link DefaultEmoji} reads it from there):
 * its folder, its config and group files and its two keyword cells (the emoji and the emoji voice
 * cell that the core installs in place of the bundled emoji.kwd and emoji_voice.kwd), the parse
 * of a set's version text, and whether an update is running. An instance asks the emoji server
 * for the package it offers and downloads and installs it.
 * <p>
 * The downloaded set goes to the sub-folder "update/" under the app's "/.emoji/" folder. The file
 * names are those of the bundled set.
 */
public final class EmojiUpdateHelper {
    /** Set while an emoji update downloads or installs; the panels then offer no new update. */
    public static final AtomicBoolean isEmojiUpdating = new AtomicBoolean(false);

    /** Told of the bytes downloaded so far, of all bytes, and whether the download ended. */
    public interface ProgressListener {
        void onProgress(long done, long total, boolean finished);
    }

    /** Told once whether the package was downloaded and installed. */
    public interface DoneListener {
        void onDone(boolean installed);
    }

    /** Set by {@link #cancelDownload()}: the running download stops at its next block. */
    private volatile boolean cancelled;

    public EmojiUpdateHelper() {
    }

    /**
     * Asks the emoji server for the package it offers, off the main thread; the callback gets the
     * answer on the main thread.
     */
    public void getEmojiUpdateInfo(RequestCallback<ApiResponse5<EmojiResBean>> callback) {
        EmotionApiHelper.fetchEmojiRes().subscribeOn(ThreadPools.getExecutor()).observeOn((byte) 0).enqueue(new ResponseCallback2<ApiResponse5<EmojiResBean>>() {
            @Override
            public void onSuc(ApiResponse5<EmojiResBean> result) {
                if (result == null || result.data == null) {
                    callback.onFail(-1, "no emoji package");
                } else {
                    callback.onSuc(result);
                }
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }
        });
    }

    /**
     * Downloads the package into the update folder on the work pool, unpacks it there and records
     * its version (the answer's data version, or the package's own when that is 0), so that the
     * emoji table reads the new set from then on.
     */
    public void downloadEmoji(EmojiResBean bean, ProgressListener progress, DoneListener done, long version) {
        cancelled = false;
        ThreadPools.getExecutor().execute(() -> {
            isEmojiUpdating.set(true);
            boolean installed = false;
            try {
                File dir = new File(getEmojiPath());
                dir.mkdirs();
                File zip = new File(dir, "emoji.zip");
                if (download(bean.getUrl(), zip, progress) && ZipExtractor2.unzip(zip, dir) > 0) {
                    zip.delete();
                    long installedVersion = version > 0 ? version : bean.getVersion();
                    ImeController.getPreferences().putString("pref_key_local_emoji_ver", String.valueOf(installedVersion)).apply();
                    installed = true;
                }
            } catch (IOException | RuntimeException e) {
                installed = false;
            } finally {
                isEmojiUpdating.set(false);
            }
            done.onDone(installed);
        });
    }

    /** Stops the running download; the package is not installed. */
    public void cancelDownload() {
        cancelled = true;
    }

    private boolean download(String url, File target, ProgressListener progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        progress.onProgress(done, total, false);
                    }
                }
            }
            progress.onProgress(done, total, true);
            return true;
        } finally {
            connection.disconnect();
        }
    }

    /** The folder of the downloaded set, ending with a separator. */
    public static String getEmojiPath() {
        return FilePathManager.getInstance().getExternalFilesPath("/.emoji/") + "update/";
    }

    public static String getEmojiConfigPath() {
        return getEmojiPath() + Emoji300.CONFIG_FILE;
    }

    public static String getEmojiGroupPath() {
        return getEmojiPath() + Emoji300.GROUP_FILE;
    }

    /** The emoji keyword cell of the downloaded set. */
    public static String getEmojiCell() {
        return getEmojiPath() + "emoji.kwd";
    }

    /** The emoji voice keyword cell of the downloaded set. */
    public static String getEmojiVoiceCell() {
        return getEmojiPath() + "emoji_voice.kwd";
    }

    /** The version text of a set ("300", "600") as a number, or -1 when it is none. */
    public static int parseEmojiVer(String version) {
        if (version == null) {
            return -1;
        }
        try {
            return Integer.parseInt(version.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
