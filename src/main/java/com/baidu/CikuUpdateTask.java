/*
 * Runs a background dictionary sync for the logged-in user and applies its downloaded result.
 * execute starts a DictSyncTask with this object as its UiCallback, and the sync later reports
 * back through toUI. toUI reads the result file at tempFilePath, imports the Chinese and English
 * word sections through the cache manager, stamps the success time and tells the listener whether
 * it worked. isUpdateNeeded gates the whole flow and reads the same option 2413 time that toUI
 * writes.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;

public class CikuUpdateTask extends DelayedTask implements UiCallback {
    public Context context;
    public SizeChangeListener2 listener;
    public String tempFilePath;
    public DictSyncTask updater;

    @Override
    public void execute() {
        AppMethodBeat.i(145053);
        // cleanupCache runs before the new DictSyncTask is built, so output from an earlier run is
        // cleared first; the uid and tempFilePath fix whose dictionary is fetched and where the
        // result file is written.
        DictSyncTask.cleanupCache(this.context);
        this.updater = new DictSyncTask(this, AccountManager4.getInstance().getUid(), this.tempFilePath);
        this.updater.syncDictionary((byte) 1);
        AppMethodBeat.o(145053);
    }

    @Override
    public void toUI(int command, String[] results) {
        // Only command 1 with non-null results touches the result file; any other call goes
        // straight to the listener with 0.
        AppMethodBeat.i(145056);
        boolean success = false;
        if (command == 1 && results != null) {
            if (results[0].equals("false")) {
                FileUtil.deleteFile(this.tempFilePath);
                AppMethodBeat.o(145056);
                return;
            }
            try {
                if (results.length >= 2) {
                    int state = Integer.parseInt(results[1]);
                    // A state of 1 or 2 in results[1] ends handling after a hasSession call,
                    // without notifying the listener; a non-numeric state falls through to reading
                    // the file.
                    if (state == 1 || state == 2) {
                        AccountManager4.getInstance().hasSession();
                        AppMethodBeat.o(145056);
                        return;
                    }
                }
            } catch (Exception e) {
                // fall through and read the result file
            }
            byte[] data = FileUtil.readFile(this.tempFilePath, true);
            // parseHeader fills these 12 slots from the file header; only slot 0, which must be 1,
            // and slot 9, passed to recordTimestamp, are read here.
            int[] result = new int[12];
            DictSyncTask.parseHeader(data, result);
            success = true;
            if (1 == result[0]) {
                int ret = DictSyncTask.decryptSection(data, result, true);
                // A -4 from the Chinese section skips its import but still decodes the English
                // section. Example: first ret -4 and second ret 0 give an English import and
                // success; first ret 0 and second ret -1 give failure.
                if (ret == 0 || -4 == ret) {
                    if (ret == 0) {
                        ImeGlobal.getCacheManager().importWordList(FilePathManager.getInstance().getInternalCachePath("ch.tmp"));
                    }
                    ret = DictSyncTask.decryptSection(data, result, false);
                    if (ret == 0) {
                        ImeGlobal.getCacheManager().importEnglishWords(FilePathManager.getInstance().getInternalCachePath("en.tmp"));
                    }
                }
                if (ret == 0 || -4 == ret) {
                    VoiceCorrectPrefs.recordTimestamp(result[9]);
                    ImeGlobal.abTestConfig.setLongOption((short) 2413, System.currentTimeMillis());
                } else {
                    success = false;
                }
            } else {
                success = false;
            }
            // Both section temp files are removed on every path that read the result file, whether
            // or not they were imported.
            FileUtil.deleteFile(FilePathManager.getInstance().getInternalCachePath("ch.tmp"));
            FileUtil.deleteFile(FilePathManager.getInstance().getInternalCachePath("en.tmp"));
        }
        // A cancelled task never reports, even on success.
        if (!(this.listener == null || this.cancelled)) {
            this.listener.onSizeChanged(0, success ? 1 : 0);
        }
        AppMethodBeat.o(145056);
    }

    public CikuUpdateTask(Context context2, SizeChangeListener2 listener2) {
        super(listener2, 0);
        AppMethodBeat.i(145052);
        this.listener = listener2;
        this.context = context2;
        this.tempFilePath = FilePathManager.getInstance().getInternalCachePath("cikuresult.tmp");
        AppMethodBeat.o(145052);
    }

    /**
     * Returns true only when context is non-null, lockState is 3, a user is logged in, the
     * preference under key 214 is true (a missing value counts as true), and more than 604800000
     * ms (7 days) have passed since the option 2413 time. Example: stamped at T, a check at T + 8
     * days returns true, at T + 6 days false.
     */
    public static final boolean isUpdateNeeded(Context context2) {
        AppMethodBeat.i(145057);
        if (context2 == null) {
            AppMethodBeat.o(145057);
            return false;
        } else if (AppConfig3.lockState != 3 || !AccountManager4.getInstance().isLogin()) {
            AppMethodBeat.o(145057);
            return false;
        } else {
            PreferenceStore prefs = AppPrefs.legacyLog;
            String key = PreferenceKeys.getInstance().getKey(214);
            if (prefs == null || !prefs.getBoolean(key, true)) {
                AppMethodBeat.o(145057);
                return false;
            } else if (System.currentTimeMillis() > ImeGlobal.abTestConfig.getLong((short) 2413) + 604800000L) {
                AppMethodBeat.o(145057);
                return true;
            } else {
                AppMethodBeat.o(145057);
                return false;
            }
        }
    }
}
