/*
 * Gathers diagnostic data for feedback reports. appendExtras builds one JSON object from device,
 * skin, storage, voice-session and suggestion state, and appends it Base64-encoded as an
 * "&extras=" parameter; collectLogFiles lists local files for upload. Two rolling histories live
 * in the defaultLog preferences as Gson-encoded string lists, newest first: saveAppExitInfo writes
 * them under "onAppExitInfo" and saveColdStartInfo under "onAppColdStartInfo". The put helpers
 * read those lists back and flatten each into one string inside the extras object.
 */
package com.baidu;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackInfoCollector {
    /**
     * Absolute path of the external "BALog" location, resolved once when the class loads;
     * collectLogFiles adds it to the upload list only if it exists.
     */
    public static final String BA_LOG_TAG;

    static {
        AppMethodBeat.i(130595);
        BA_LOG_TAG = FilePathManager.getInstance().getExternalFilesPath("BALog");
        AppMethodBeat.o(130595);
    }

    /**
     * Appends "&extras=" followed by the encoded JSON to a query string that the caller is
     * building.
     */
    public static void appendExtras(StringBuilder stringBuilder) {
        AppMethodBeat.i(130556);
        stringBuilder.append('&');
        stringBuilder.append("extras");
        stringBuilder.append('=');
        // The key and '=' are already written before this block, so a failure in any collector
        // leaves the builder ending in a bare "extras=". Every Throwable is swallowed, so the
        // caller never sees an error.
        try {
            JSONObject extras = new ExtrasCollector().collect();
            FeedbackInfoCollector.putAppExitInfo(extras);
            FeedbackInfoCollector.putSkinInfo(extras);
            FeedbackInfoCollector.putColdStartInfo(extras);
            FeedbackInfoCollector.putStorageInfo(extras);
            extras.put("user_mode", AppPrefs.legacyLog.getIntValue(223, 0));
            extras.put("last_voice_error_code", BasicVoiceController.getSessionKey());
            extras.put("last_voice_error_pid", BasicVoiceController.getSessionLevel());
            extras.put("last_voice_error_key", BasicVoiceController.getSessionFlag());
            extras.put("last_voice_error_sn", BasicVoiceController.getSessionSource());
            // Records the MD5 of lib-main/libvad.dnn.so, which sits in the parent of the app's
            // files directory rather than inside it.
            extras.put("vad_dnn_so_message", Md5Utils2.fileMd5(new File(VoiceGlobal.getContext().getFilesDir().getParent() + "/lib-main/libvad.dnn.so")));
            extras.put("sug", FeedbackInfoCollector.getDebugInfo());
            // The whole JSON text is encoded as UTF-8 and then Base64, so it travels as a single
            // value.
            stringBuilder.append(Base64Encoder.B64Encode(extras.toString(), "UTF-8"));
        }
        catch (Throwable ignored) {
        }
        AppMethodBeat.o(130556);
    }

    /**
     * Joins the stored exit records and puts '_' after each one. For example, records "a" and "b"
     * give "a_b_". When nothing is stored or the stored value fails to parse, the value is the
     * empty string.
     */
    public static void putAppExitInfo(JSONObject jsonObject) {
        AppMethodBeat.i(130572);
        List<String> list = FeedbackInfoCollector.getAppExitInfo();
        if (list == null) {
            list = new ArrayList<String>();
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next());
            stringBuilder.append("_");
        }
        try {
            jsonObject.put("app_exit_info", stringBuilder.toString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(130572);
    }

    /**
     * Copies three skin settings from legacyLog, and each falls back to "default" when unset. If
     * one put throws a JSONException, the keys after it are skipped without any log.
     */
    public static void putSkinInfo(JSONObject jsonObject) {
        AppMethodBeat.i(130581);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        try {
            jsonObject.put("skin_path", preferenceStore.getString(PreferenceKeys.getInstance().getKey(142), "default"));
            jsonObject.put("skin_name", preferenceStore.getString(PreferenceKeys.getInstance().getKey(144), "default"));
            jsonObject.put("skin_version_code", preferenceStore.getString(PreferenceKeys.getInstance().getKey(209), "default"));
        }
        catch (JSONException ignored) {
        }
        AppMethodBeat.o(130581);
    }

    /**
     * Stores the key-value store manager's cost-time log under "storage_build_info". A JSON
     * failure is logged instead of thrown.
     */
    public static void putStorageInfo(JSONObject jsonObject) {
        AppMethodBeat.i(130558);
        try {
            jsonObject.put("storage_build_info", KvStoreRegistry.manager.getCostTimeLog());
        }
        catch (JSONException e) {
            Logger11.log(e);
        }
        AppMethodBeat.o(130558);
    }

    /**
     * Prepends a record of the form time:package:0xinputType:0ximeOptions:status:pid, for example
     * "T:pkg:0x1:0x6:0:1234". The status is 0 when no ImeService exists.
     */
    public static void saveAppExitInfo() {
        AppMethodBeat.i(130577);
        List<String> list = FeedbackInfoCollector.getAppExitInfo();
        if (list == null) {
            list = new ArrayList<String>();
        }
        StringBuilder stringBuilder = new StringBuilder().append(System.currentTimeMillis()).append(":").append(AppConfig3.getPackageName2()).append(":0x").append(Integer.toHexString(AppConfig3.getInputType())).append(":0x").append(Integer.toHexString(AppConfig3.getImeOptions())).append(":");
        ImeService service = ImeGlobal.imeService;
        list.add(0, stringBuilder.append(service == null ? 0 : service.status).append(":").append(FeedbackInfoCollector.getPid()).toString());
        // Keep only the ten most recent exit records
        if (list.size() > 10) {
            // Only one entry is removed per call. That is enough to keep the cap, because each
            // call adds exactly one record: a list already at ten grows to eleven and then drops
            // its oldest entry.
            list.remove(list.size() - 1);
        }
        // commit() writes synchronously, unlike the apply() used for the cold-start history.
        AppPrefs.defaultLog.putString("onAppExitInfo", new Gson().toJson(list)).commit();
        AppMethodBeat.o(130577);
    }

    public static int getPid() {
        AppMethodBeat.i(130579);
        int pid = android.os.Process.myPid();
        AppMethodBeat.o(130579);
        return pid;
    }

    /**
     * Returns null rather than an empty list when nothing is stored or the JSON cannot be parsed;
     * every caller here substitutes an empty list. A parse failure is logged together with the raw
     * JSON.
     */
    public static List<String> getAppExitInfo() {
        AppMethodBeat.i(130574);
        String json = AppPrefs.defaultLog.getString("onAppExitInfo", null);
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = (List<String>) new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
            }
            catch (Exception exception) {
                Logger5.error("FeedbackInstaller", "getOnAppExitInfo error:" + json + "_" + exception.getMessage());
            }
        }
        AppMethodBeat.o(130574);
        return list;
    }

    /**
     * Builds a one-line, comma-separated summary of suggestion-related state. A missing source
     * becomes a sentinel instead of an error: -1 for the version, file size and MinNet, "NULL" for
     * the app name, and false for Privacy, ACC and NotiSug. The WLFileSize label is followed by a
     * full-width colon (U+FF1A), while the other labels use ": ".
     */
    public static String getDebugInfo() {
        AppMethodBeat.i(130592);
        StringBuilder stringBuilder = new StringBuilder();
        WordListInfo wordListInfo = null;
        PreferenceStore versionPrefs = null;
        try {
            versionPrefs = AppState.instance.getPrefs("noti_center_version");
        }
        catch (Exception ignored) {
        }
        long fileSize = -1L;
        long version = versionPrefs == null ? -1L : versionPrefs.getLong("new_sug_app", -1L);
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            WordListManager wordListManager = service.wordListManager;
            if (wordListManager != null) {
                wordListInfo = wordListManager.getWordListInfo();
            }
        }
        if (wordListInfo != null) {
            fileSize = wordListInfo.getFileSize();
        }
        String appName = wordListInfo == null ? "NULL" : wordListInfo.getAppName();
        boolean privacyAgreed = false;
        try {
            privacyAgreed = ModuleManager2.get(PrivacyConfig.class).isPrivacyAgreed();
        }
        catch (Exception ignored) {
        }
        ImeConfig abTestConfig = ImeGlobal.abTestConfig;
        int minNet = -1;
        if (abTestConfig != null) {
            minNet = (int) abTestConfig.getByteOption(2698);
        }
        AccessibilityTipManager inputState = ImeGlobal.currentInputState;
        String info = stringBuilder.append("WLVer: ").append(version).append(",WLFileSize\uff1a").append(fileSize).append(",WLApp: ").append(appName).append(",MinNet: ").append(minNet).append(",Privacy: ").append(privacyAgreed).append(",ACC: ").append(inputState != null && inputState.isTouchExploration()).append(",NotiSug: ").append(abTestConfig != null && abTestConfig.getBoolOption(2696)).append(",SugSwitch: ").append(ImeSettingsLoader.sugSwitch).append(",xG: ").append(AppConfig3.mode).toString();
        AppMethodBeat.o(130592);
        return info;
    }

    /**
     * Flattens the cold-start history the same way putAppExitInfo flattens exit records, storing
     * the result under "cold_start_info".
     */
    public static void putColdStartInfo(JSONObject jsonObject) {
        AppMethodBeat.i(130561);
        List<String> list = FeedbackInfoCollector.getColdStartInfo();
        if (list == null) {
            list = new ArrayList<String>();
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next());
            stringBuilder.append("_");
        }
        try {
            jsonObject.put("cold_start_info", stringBuilder.toString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(130561);
    }

    /**
     * Same null-on-empty-or-bad-JSON contract as getAppExitInfo. Here the log message includes the
     * exception's toString instead of only its message.
     */
    public static List<String> getColdStartInfo() {
        AppMethodBeat.i(130565);
        String json = AppPrefs.defaultLog.getString("onAppColdStartInfo", null);
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = (List<String>) new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
            }
            catch (Exception exception) {
                Logger5.error("FeedbackInstaller", "getAppColdStartInfo error:" + json + "_" + exception);
                list = null;
            }
        }
        AppMethodBeat.o(130565);
        return list;
    }

    /**
     * Prepends a record of the form info:package:0xinputType:pid, then trims the list and saves it
     * with apply(), which writes asynchronously.
     */
    public static void saveColdStartInfo(String info) {
        AppMethodBeat.i(130570);
        List<String> list = FeedbackInfoCollector.getColdStartInfo();
        if (list == null) {
            list = new ArrayList<String>();
        }
        list.add(0, info + ":" + AppConfig3.getPackageName2() + ":0x" + Integer.toHexString(AppConfig3.getInputType()) + ":" + FeedbackInfoCollector.getPid());
        // Keep at most five records and stop once their total length exceeds 1024 characters
        int totalLength = 0;
        int keepCount = 5;
        int index = 0;
        // Lengths are summed starting from the newest record, and the first index whose running
        // total passes 1024 becomes the keep count. For example, lengths 300, 400 and 400 give
        // totals 300, 700 and 1100, so keepCount is 2 and the third record is dropped. If the new
        // record alone is longer than 1024, keepCount is 0 and an empty list is saved.
        while (index < list.size()) {
            totalLength += list.get(index).length();
            if (totalLength > 1024) {
                keepCount = index;
                break;
            }
            ++index;
        }
        if (list.size() > keepCount) {
            // subList returns a view of the list, which Gson serializes immediately below.
            list = list.subList(0, keepCount);
        }
        AppPrefs.defaultLog.putString("onAppColdStartInfo", new Gson().toJson(list)).apply();
        AppMethodBeat.o(130570);
    }

    /**
     * Returns absolute paths to upload. These are the .bin files in the internal files directory,
     * plus the shared_prefs directory, a saved login page, the BALog path and the current theme
     * file, each added only if it exists. When the internal files directory is missing, nothing is
     * returned, not even the fixed paths.
     */
    public static List<String> collectLogFiles(Context context) {
        AppMethodBeat.i(130585);
        ArrayList<String> arrayList = new ArrayList<String>();
        File dir = new File(FilePathManager.getInstance().getInternalFilesDir());
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            String[] filters = context.getResources().getStringArray(R.array.UPLOADFILEFILTERS);
            for (File file : files) {
                // A file is skipped if its name contains any UPLOADFILEFILTERS string, even when
                // it ends in ".bin".
                if (FeedbackInfoCollector.containsAny(file.getName(), filters) || !file.getName().endsWith(".bin")) continue;
                arrayList.add(file.getAbsolutePath());
            }
            File prefsDir = new File("/data/data/com.baidu.input_vivo/shared_prefs");
            if (prefsDir.exists()) {
                arrayList.add(prefsDir.getAbsolutePath());
            }
            File loginPage = new File("/data/data/com.baidu.input_vivo/files/wappass.baidu.com-passport-login.html");
            if (loginPage.exists()) {
                arrayList.add(loginPage.getAbsolutePath());
            }
            File baLog = new File(BA_LOG_TAG);
            if (baLog.exists()) {
                arrayList.add(baLog.getAbsolutePath());
            }
            String themePath = InputContext.getCurrentThemeName();
            if (themePath != null) {
                File themeFile = new File(themePath);
                // Theme files of 0x500000 bytes (5 MiB) or more are left out.
                if (themeFile.exists() && themeFile.length() < 0x500000L) {
                    arrayList.add(themeFile.getAbsolutePath());
                }
            }
        }
        AppMethodBeat.o(130585);
        return arrayList;
    }

    /**
     * Case-sensitive substring test that returns true on the first match. An empty parts array
     * gives false.
     */
    public static boolean containsAny(String string, String[] parts) {
        AppMethodBeat.i(130586);
        for (int i = 0; i < parts.length; ++i) {
            if (!string.contains(parts[i])) continue;
            AppMethodBeat.o(130586);
            return true;
        }
        AppMethodBeat.o(130586);
        return false;
    }
}
