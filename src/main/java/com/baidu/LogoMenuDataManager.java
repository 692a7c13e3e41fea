/*
 * Keeps logo menu activities data as an encoded string in an internal file and as one parsed
 * LogoMenuActivitiesData in a static field. saveEncodedData writes the encoded string to the file
 * and can also decode and parse it into the cache; getCachedData reloads from the file when the
 * cache is empty or stale, and migrates a plain value from preferences into the file when no file
 * exists. Both lock on the same interned string literal, so a save and a load never overlap;
 * preload and preloadAsync only call getCachedData to warm the cache.
 */
package com.baidu;

import com.google.gson.Gson;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LogoMenuDataManager {
    /**
     * Last parsed data; stays null when the file is missing, unreadable, or holds JSON that fails
     * to parse.
     */
    public static LogoMenuActivitiesData cachedData;
    /**
     * Set before the file is read, so when data is already cached a failed read still postpones
     * the next reload attempt for a day.
     */
    public static long lastLoadTime;

    /**
     * Bit 2 of the mask forces the flag to true whatever is passed; for example (s, false, 2,
     * null) runs saveEncodedData(s, true), which also refreshes cachedData.
     */
    public static boolean saveEncodedData$default(String str, boolean z, int i, Object obj) throws IOException {
        AppMethodBeat.i(148496);
        if ((i & 2) != 0) {
            z = true;
        }
        boolean saveEncodedData = saveEncodedData(str, z);
        AppMethodBeat.o(148496);
        return saveEncodedData;
    }

    /**
     * Hands preload to the ThreadPool2 executor and returns at once.
     */
    public static final void preloadAsync() {
        AppMethodBeat.i(148499);
        ThreadPool2.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(148493);
                LogoMenuDataManager.preload();
                AppMethodBeat.o(148493);
            }
        });
        AppMethodBeat.o(148499);
    }

    /**
     * Any exception from getCachedData, including IOException, is logged instead of thrown.
     */
    public static final void preload() {
        AppMethodBeat.i(148500);
        try {
            getCachedData();
        } catch (Exception e) {
            Logger5.a(e, "Preload logo activities data exception:");
        }
        AppMethodBeat.o(148500);
    }

    /**
     * Returns false when the file cannot be ensured or the write fails; an empty string is only
     * logged and still returns true. With z true the string is decrypted and parsed into
     * cachedData before the write, so the cache can change even when the write then fails.
     */
    public static final boolean saveEncodedData(String str, boolean z) throws IOException {
        AppMethodBeat.i(148495);
        Preconditions4.checkNotNullParameter(str, "encodedStr");
        boolean saved;
        synchronized ("LogoMenuActivitiesPresetData") {
            boolean isEmpty = TextUtils.isEmpty(str);
            saved = true;
            if (isEmpty) {
                Logger17.e("LogoMenuActivitiesPresetData", "empty logo menu activities data json");
            } else {
                if (z) {
                    cachedData = parseJsonToData(CompressedCipher.INSTANCE.decryptData(str));
                }
                File file = new File(FilePathManager.getInstance().getInternalFilesPath("logo_menu_activities_data"));
                if (IoUtils4.ensureFile(file)) {
                    try {
                        // Opened in overwrite mode, so earlier contents are replaced.
                        FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                        Charset charset = StandardCharsets.UTF_8;
                        Preconditions4.checkNotNullExpressionValue(charset, "UTF_8");
                        byte[] bytes = str.getBytes(charset);
                        Preconditions4.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        IoUtils4.write(bytes, 0, bytes.length, fileOutputStream);
                    } catch (Exception e) {
                        Logger17.e("LogoMenuActivitiesPresetData", Preconditions4.stringPlus("save logo menu activities data into file failed with exception: ", (Object) e.getMessage()));
                        saved = false;
                    }
                } else {
                    saved = false;
                }
            }
        }
        AppMethodBeat.o(148495);
        return saved;
    }

    public static final LogoMenuActivitiesData getCachedData() throws IOException {
        AppMethodBeat.i(148497);
        synchronized ("LogoMenuActivitiesPresetData") {
            // reload when nothing is cached or the cache is older than one day
            boolean z2 = cachedData == null || lastLoadTime <= 0 || System.currentTimeMillis() - lastLoadTime > 86400000;
            if (z2) {
                lastLoadTime = System.currentTimeMillis();
                File file = new File(FilePathManager.getInstance().getInternalFilesPath("logo_menu_activities_data"));
                String str2;
                // The file holds the encoded string, which is decrypted here and parsed below.
                if (file.exists()) {
                    try {
                        byte[] b = IoUtils4.readBytes(new FileInputStream(file));
                        Preconditions4.checkNotNullExpressionValue(b, "read(fileInputStream)");
                        str2 = CompressedCipher.INSTANCE.decryptData(new String(b, StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        Logger5.a(e, "obtainLogoMenuActivitiesData");
                        try {
                            file.delete();
                            ModuleManager2.get(NotiCenterApi.class).invalidate("logo_menu_contents");
                        } catch (Exception e2) {
                            Logger5.a(e2, "obtainLogoMenuActivitiesData");
                        }
                        LogoMenuActivitiesData logoMenuActivitiesData = cachedData;
                        AppMethodBeat.o(148497);
                        return logoMenuActivitiesData;
                    }
                } else {
                    // migrate data kept in preferences into the file
                    String string = AppPrefs.defaultLog.getString("logo_menu_activities_data", "");
                    Preconditions4.checkNotNull((Object) string);
                    // No stored value and no file: nothing to load, so the current cache, possibly
                    // null, is returned.
                    if (string.length() == 0) {
                        LogoMenuActivitiesData logoMenuActivitiesData3 = cachedData;
                        AppMethodBeat.o(148497);
                        return logoMenuActivitiesData3;
                    }
                    // The preference value is plain JSON, so it is encrypted for the file; false
                    // skips parsing there because str2 is parsed below. The preference entry is
                    // removed only after the write succeeds, so a failed save keeps it for a later
                    // reload.
                    if (!saveEncodedData(CompressedCipher.INSTANCE.encryptData(string), false)) {
                        LogoMenuActivitiesData logoMenuActivitiesData2 = cachedData;
                        AppMethodBeat.o(148497);
                        return logoMenuActivitiesData2;
                    }
                    AppPrefs.defaultLog.remove("logo_menu_activities_data");
                    str2 = string;
                }
                // Empty decoded text leaves the old cache in place rather than clearing it.
                if (!TextUtils.isEmpty(str2)) {
                    cachedData = parseJsonToData(str2);
                }
            }
            LogoMenuActivitiesData logoMenuActivitiesData4 = cachedData;
            AppMethodBeat.o(148497);
            return logoMenuActivitiesData4;
        }
    }

    /**
     * Returns null instead of throwing when Gson rejects the JSON.
     */
    public static final LogoMenuActivitiesData parseJsonToData(String str) {
        AppMethodBeat.i(148498);
        try {
            LogoMenuActivitiesData logoMenuActivitiesData = new Gson().fromJson(str, LogoMenuActivitiesData.class);
            AppMethodBeat.o(148498);
            return logoMenuActivitiesData;
        } catch (Exception e) {
            Logger17.e("LogoMenuActivitiesPresetData", Preconditions4.stringPlus("json2Bean-", (Object) e.getMessage()));
            AppMethodBeat.o(148498);
            return null;
        }
    }
}
