/*
 * Keeps a per-account timestamp in the legacy-log preferences under preference key 220 suffixed
 * with "_" and the uid. Under the bare key it also keeps a comma-separated list of every uid that
 * recorded a timestamp, which clearTimestamps uses to zero each value. All access synchronizes on
 * the class, and nothing happens when the editor is missing or, for per-account calls, the uid is
 * empty.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;

public class VoiceCorrectPrefs {

    public static void recordTimestamp(long timestamps) {
        AppMethodBeat.i(149316);
        String uid = AccountManager4.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            synchronized (VoiceCorrectPrefs.class) {
                PrefEditor editor = AppPrefs.legacyLog;
                if (null != editor) {
                    String key = PreferenceKeys.getInstance().getKey(220);
                    // With base key K and uid 42, the timestamp is written under K_42.
                    editor.putLong(key + "_" + uid, timestamps);
                    String uidStr = editor.getString(key, "");
                    if (uidStr != "") {
                        String[] uids = uidStr.split(",");
                        int index = 0;
                        // Scans the list and appends the uid only if it is absent. For example,
                        // list "1,2" stays unchanged for uid 2, and uid 3 makes it "1,2,3".
                        while (index < uids.length && !uid.equals(uids[index])) {
                            ++index;
                        }
                        if (index >= uids.length) {
                            uidStr += "," + uid;
                        }
                    } else {
                        uidStr = uid;
                    }
                    editor.putString(key, uidStr);
                    editor.apply();
                }
            }
        }
        AppMethodBeat.o(149316);
    }

    public static void clearTimestamps() {
        AppMethodBeat.i(149318);
        synchronized (VoiceCorrectPrefs.class) {
            PrefEditor editor = AppPrefs.legacyLog;
            if (null != editor) {
                String key = PreferenceKeys.getInstance().getKey(220);
                String uidStr = editor.getString(key, null);
                if (uidStr != null) {
                    String[] uids = uidStr.split(",");
                    for (int i = 0; i < uids.length; ++i) {
                        // Values are set to 0 rather than removed, and the uid list is kept.
                        // getTimestamp then returns 0, the same as for a never-recorded account.
                        editor.putLong(key + "_" + uids[i], 0);
                    }
                    editor.apply();
                }
            }
        }
        AppMethodBeat.o(149318);
    }

    public static long getTimestamp() {
        AppMethodBeat.i(149317);
        String uid = AccountManager4.getInstance().getUid();
        long ret = 0;
        if (!TextUtils.isEmpty(uid)) {
            synchronized (VoiceCorrectPrefs.class) {
                PrefEditor editor = AppPrefs.legacyLog;
                if (null != editor) {
                    String key = PreferenceKeys.getInstance().getKey(220);
                    ret = editor.getLong(key + "_" + uid, 0);
                }
            }
        }
        AppMethodBeat.o(149317);
        return ret;
    }

}
