package com.baidu;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

import okhttp3.ResponseBody;

/**
 * Downloads the user's cloud dictionary into a file and takes it apart. The file starts with
 * twelve little-endian ints: [0] its format (1), [1] and [2] the offset and length of the
 * Chinese words, [3] and [4] those of the English words, [9] the time of the cloud copy. Each
 * section is encrypted with the app's cipher.
 */
public final class DictSyncTask {
    public static final int HEADER_SIZE = 48;

    public final UiCallback callback;
    public final String userId;
    public final String filePath;

    public DictSyncTask(UiCallback callback, String userId, String filePath) {
        this.callback = callback;
        this.userId = userId;
        this.filePath = filePath;
    }

    /** Removes what an earlier sync left in the cache. */
    public static void cleanupCache(Context context) {
        FileUtil.deleteFile(FilePathManager.getInstance().getInternalCachePath("ch.tmp"));
        FileUtil.deleteFile(FilePathManager.getInstance().getInternalCachePath("en.tmp"));
    }

    /**
     * Fetches the cloud copy; the callback gets command 1 with "true" once the file is written,
     * or "false".
     */
    public void syncDictionary(byte type) {
        ObservableWrapper.wrap(RequestManager.getService().getCloudDict(userId, type)).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody body) {
                boolean written;
                try {
                    written = FileUtil.writeFile(filePath, body.bytes());
                } catch (Exception e) {
                    written = false;
                }
                callback.toUI(1, new String[]{String.valueOf(written)});
            }

            @Override
            public void onFail(int code, String message) {
                callback.toUI(1, new String[]{"false"});
            }
        });
    }

    /** Reads the header into result; a file shorter than the header leaves it zero. */
    public static void parseHeader(byte[] data, int[] result) {
        Arrays.fill(result, 0);
        if (data == null || data.length < HEADER_SIZE) {
            return;
        }
        for (int i = 0; i < result.length && i < 12; i++) {
            int at = i * 4;
            result[i] = (data[at] & 255) | ((data[at + 1] & 255) << 8) | ((data[at + 2] & 255) << 16) | ((data[at + 3] & 255) << 24);
        }
    }

    /**
     * Decrypts the Chinese or the English section into ch.tmp or en.tmp: 0 when written, -4 when
     * the section is empty, -1 when it lies outside the file or does not decrypt.
     */
    public static int decryptSection(byte[] data, int[] result, boolean chinese) {
        int offset = chinese ? result[1] : result[3];
        int length = chinese ? result[2] : result[4];
        if (length == 0) {
            return -4;
        }
        if (offset < HEADER_SIZE || length < 0 || (long) offset + length > data.length) {
            return -1;
        }
        byte[] section = Arrays.copyOfRange(data, offset, offset + length);
        byte[] plain = AppConfig3.cipher == null ? null : AppConfig3.cipher.AESDecrypt(section);
        if (plain == null) {
            return -1;
        }
        String path = FilePathManager.getInstance().getInternalCachePath(chinese ? "ch.tmp" : "en.tmp");
        new File(path).delete();
        return FileUtil.writeFile(path, plain) ? 0 : -1;
    }
}
