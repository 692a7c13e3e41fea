/*
 * Wraps one private SharedPreferences file named prefsName and writes to it through a single
 * editor that is created lazily. putString and remove queue changes, skipping null, empty or "t"
 * keys. commit writes them, normally adding the current time under "t" unless noTimestamp is set,
 * then fetches the preferences again. getString returns "" both for missing values and for empty
 * ones. With a null context every write is ignored, commit returns true and every read gives "".
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PrefsStore {
    public boolean noTimestamp;
    public String prefsName;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context = null;

    public PrefsStore(Context context, String packageName, String prefsName, boolean noRewrite, boolean noTimestamp) {
        AppMethodBeat.i(32572);
        this.prefsName = "";
        this.prefs = null;
        this.editor = null;
        this.noTimestamp = false;
        this.noTimestamp = noTimestamp;
        this.prefsName = prefsName;
        this.context = context;
        if (this.context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.prefs = this.context.getSharedPreferences(prefsName, 0);
        }
        AppMethodBeat.o(32572);
    }

    /**
     * Creates the editor once and keeps it, including after commit, so every put and remove goes
     * through the same editor.
     */
    public final void ensureEditor() {
        AppMethodBeat.i(32610);
        if (this.editor == null && this.prefs != null) {
            this.editor = this.prefs.edit();
        }
        AppMethodBeat.o(32610);
    }

    public void remove(String key) {
        AppMethodBeat.i(32589);
        // "t" is reserved for the commit timestamp
        if (!(StringUtils5.isNullOrEmpty(key) || key.equals("t"))) {
            ensureEditor();
            if (this.editor != null) {
                this.editor.remove(key);
            }
        }
        AppMethodBeat.o(32589);
    }

    public void putString(String key, String value) {
        AppMethodBeat.i(32581);
        if (!(StringUtils5.isNullOrEmpty(key) || key.equals("t"))) {
            ensureEditor();
            if (this.editor != null) {
                this.editor.putString(key, value);
            }
        }
        AppMethodBeat.o(32581);
    }

    /**
     * Returns true when there is no editor, since nothing was queued. Otherwise it returns
     * whatever the editor's commit reports, which is false if the write failed.
     */
    public boolean commit() {
        AppMethodBeat.i(32599);
        boolean isOk = true;
        long curTimestamp = System.currentTimeMillis();
        if (this.editor != null) {
            if (!(this.noTimestamp || this.prefs == null)) {
                this.editor.putLong("t", curTimestamp);
            }
            if (!this.editor.commit()) {
                isOk = false;
            }
        }
        // Fetches the preferences again by name after writing, but only if they were opened in the
        // first place.
        if (!(this.prefs == null || this.context == null)) {
            this.prefs = this.context.getSharedPreferences(this.prefsName, 0);
        }
        AppMethodBeat.o(32599);
        return isOk;
    }

    /**
     * A stored null or empty string and a missing key all give "", never null.
     */
    public String getString(String key) {
        AppMethodBeat.i(32606);
        String str = "";
        if (this.prefs != null) {
            str = this.prefs.getString(key, str);
            if (!StringUtils5.isNullOrEmpty(str)) {
                AppMethodBeat.o(32606);
                return str;
            }
        }
        AppMethodBeat.o(32606);
        return "";
    }
}
