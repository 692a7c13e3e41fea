/*
 * Wraps one Android SharedPreferences file behind the PrefEditor interface, reading through the
 * preferences object and writing through a single Editor made in the constructor, so every put,
 * remove and clear is staged until apply or commit. String-keyed methods ignore null or empty
 * keys, returning the default on reads and doing nothing on writes. Int-keyed methods turn the int
 * into a string key through the KeyAdapter from setKeyAdapter and call the string-keyed methods;
 * with no adapter they act as if the key were absent. Byte and short values, putNull and
 * clear(int) do nothing, and tracked methods pair AppMethodBeat.i and o calls with one id, before
 * every return.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SharedPreferencesWrapper implements PrefEditor {
    /**
     * Null until setKeyAdapter is called; each int-keyed method checks it first.
     */
    public KeyAdapter keyAdapter;
    /**
     * One Editor for the object's lifetime, so staged edits from every caller of this instance
     * accumulate together.
     */
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public SharedPreferencesWrapper(Context context, String str) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(str, "fileName");
        AppMethodBeat.i(81490);
        // The default name maps to the app's default preferences file; any other name opens a file
        // of that name in mode 0, Context.MODE_PRIVATE.
        this.preferences = Preconditions.areEqual(str, StorageNames.getDefaultName()) ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(str, 0);
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Preconditions.checkNotNullExpressionValue(edit, "mPreferences.edit()");
        this.editor = edit;
        AppMethodBeat.o(81490);
    }

    public void setKeyAdapter(KeyAdapter keyAdapter) {
        AppMethodBeat.i(81497);
        Preconditions.checkNotNullParameter(keyAdapter, "keyAdapter");
        this.keyAdapter = keyAdapter;
        AppMethodBeat.o(81497);
    }

    @Override // com.baidu.PrefEditor
    public boolean isEmpty() {
        return false;
    }

    @Override // com.baidu.PrefEditor
    public boolean contains(String str) {
        AppMethodBeat.i(81509);
        Preconditions.checkNotNullParameter(str, "key");
        // An empty key is reported absent without touching the file; edits still staged in the
        // editor are not seen until applied.
        boolean z = isValidKey(str) && this.preferences.contains(str);
        AppMethodBeat.o(81509);
        return z;
    }

    @Override // com.baidu.PrefEditor
    public boolean getBoolean(String str, boolean z) {
        AppMethodBeat.i(81522);
        Preconditions.checkNotNullParameter(str, "key");
        // Example: getBoolean("", true) returns true with no lookup; every typed getter follows
        // this pattern.
        if (isValidKey(str)) {
            z = this.preferences.getBoolean(str, z);
        }
        AppMethodBeat.o(81522);
        return z;
    }

    @Override // com.baidu.PrefEditor
    public float getFloat(String str, float f) {
        AppMethodBeat.i(81532);
        Preconditions.checkNotNullParameter(str, "key");
        if (isValidKey(str)) {
            f = this.preferences.getFloat(str, f);
        }
        AppMethodBeat.o(81532);
        return f;
    }

    @Override // com.baidu.PrefEditor
    public int getInt(String str, int i) {
        AppMethodBeat.i(81539);
        Preconditions.checkNotNullParameter(str, "key");
        if (isValidKey(str)) {
            i = this.preferences.getInt(str, i);
        }
        AppMethodBeat.o(81539);
        return i;
    }

    @Override // com.baidu.PrefEditor
    public long getLong(String str, long j) {
        AppMethodBeat.i(81553);
        Preconditions.checkNotNullParameter(str, "key");
        if (isValidKey(str)) {
            j = this.preferences.getLong(str, j);
        }
        AppMethodBeat.o(81553);
        return j;
    }

    @Override // com.baidu.PrefEditor
    public String getString(String str, String str2) {
        AppMethodBeat.i(81570);
        Preconditions.checkNotNullParameter(str, "key");
        if (!isValidKey(str)) {
            AppMethodBeat.o(81570);
            return str2;
        }
        String string = this.preferences.getString(str, str2);
        AppMethodBeat.o(81570);
        return string;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putBoolean(String str, boolean z) {
        AppMethodBeat.i(81599);
        Preconditions.checkNotNullParameter(str, "key");
        // A write with an empty key is dropped silently but still returns this, so chained calls
        // carry on.
        if (!isValidKey(str)) {
            AppMethodBeat.o(81599);
            return this;
        }
        this.editor.putBoolean(str, z);
        AppMethodBeat.o(81599);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putFloat(String str, float f) {
        AppMethodBeat.i(81611);
        Preconditions.checkNotNullParameter(str, "key");
        if (!isValidKey(str)) {
            AppMethodBeat.o(81611);
            return this;
        }
        this.editor.putFloat(str, f);
        AppMethodBeat.o(81611);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putInt(String str, int i) {
        AppMethodBeat.i(81626);
        Preconditions.checkNotNullParameter(str, "key");
        if (!isValidKey(str)) {
            AppMethodBeat.o(81626);
            return this;
        }
        this.editor.putInt(str, i);
        AppMethodBeat.o(81626);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putLong(String str, long j) {
        AppMethodBeat.i(81655);
        Preconditions.checkNotNullParameter(str, "key");
        if (!isValidKey(str)) {
            AppMethodBeat.o(81655);
            return this;
        }
        this.editor.putLong(str, j);
        AppMethodBeat.o(81655);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putString(String str, String str2) {
        AppMethodBeat.i(81670);
        Preconditions.checkNotNullParameter(str, "key");
        if (!isValidKey(str)) {
            AppMethodBeat.o(81670);
            return this;
        }
        this.editor.putString(str, str2);
        AppMethodBeat.o(81670);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor remove(String str) {
        AppMethodBeat.i(81682);
        Preconditions.checkNotNullParameter(str, "key");
        if (!isValidKey(str)) {
            AppMethodBeat.o(81682);
            return this;
        }
        // Only staged; the key stays in the file until apply or commit.
        this.editor.remove(str);
        AppMethodBeat.o(81682);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public void apply() {
        AppMethodBeat.i(81582);
        // Updates memory at once and writes to disk in the background without reporting failure;
        // commit waits and returns the result.
        this.editor.apply();
        AppMethodBeat.o(81582);
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor clear() {
        AppMethodBeat.i(81590);
        // Stages removal of every key in the file, not only keys written through this wrapper.
        this.editor.clear();
        AppMethodBeat.o(81590);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public boolean commit() {
        AppMethodBeat.i(81585);
        // Returns false when the write to disk fails.
        boolean commit = this.editor.commit();
        AppMethodBeat.o(81585);
        return commit;
    }

    /**
     * The key rule for all string-keyed calls: null or zero-length keys are rejected, while
     * whitespace-only keys pass.
     */
    public final boolean isValidKey(String str) {
        AppMethodBeat.i(81696);
        boolean z = !TextUtils.isEmpty(str);
        AppMethodBeat.o(81696);
        return z;
    }

    /**
     * False when no adapter is set; otherwise the mapped key goes through contains(String), so an
     * empty mapped key also gives false.
     */
    @Override // com.baidu.PrefEditor
    public boolean contains(int i) {
        AppMethodBeat.i(81517);
        boolean z = false;
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            z = contains(keyAdapter.getKey(i));
        }
        AppMethodBeat.o(81517);
        return z;
    }

    @Override // com.baidu.PrefEditor
    public boolean getBoolean(int i, boolean z) {
        AppMethodBeat.i(81528);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            // Delegating to the string overload applies the empty-key rule to the mapped key as
            // well.
            z = getBoolean(keyAdapter.getKey(i), z);
        }
        AppMethodBeat.o(81528);
        return z;
    }

    @Override // com.baidu.PrefEditor
    public byte getByte(int i, byte b) {
        // Returns 0 whatever b is, since byte values are never stored.
        return (byte) 0;
    }

    @Override // com.baidu.PrefEditor
    public float getFloat(int i, float f) {
        AppMethodBeat.i(81535);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            f = getFloat(keyAdapter.getKey(i), f);
        }
        AppMethodBeat.o(81535);
        return f;
    }

    @Override // com.baidu.PrefEditor
    public int getInt(int i, int i2) {
        AppMethodBeat.i(81545);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            i2 = getInt(keyAdapter.getKey(i), i2);
        }
        AppMethodBeat.o(81545);
        return i2;
    }

    @Override // com.baidu.PrefEditor
    public long getLong(int i, long j) {
        AppMethodBeat.i(81563);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            j = getLong(keyAdapter.getKey(i), j);
        }
        AppMethodBeat.o(81563);
        return j;
    }

    @Override // com.baidu.PrefEditor
    public short getShort(int i, short s) {
        // Returns 0 whatever s is.
        return (short) 0;
    }

    @Override // com.baidu.PrefEditor
    public String getString(int i, String str) {
        AppMethodBeat.i(81575);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            str = getString(keyAdapter.getKey(i), str);
        }
        AppMethodBeat.o(81575);
        return str;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putBoolean(int i, boolean z) {
        AppMethodBeat.i(81606);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            // The string overload's return value is dropped; this instance is returned either way.
            putBoolean(keyAdapter.getKey(i), z);
        }
        AppMethodBeat.o(81606);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putByte(int i, byte b) {
        // Nothing is written for byte values.
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putFloat(int i, float f) {
        AppMethodBeat.i(81617);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            putFloat(keyAdapter.getKey(i), f);
        }
        AppMethodBeat.o(81617);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putInt(int i, int i2) {
        AppMethodBeat.i(81641);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            putInt(keyAdapter.getKey(i), i2);
        }
        AppMethodBeat.o(81641);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putLong(int i, long j) {
        AppMethodBeat.i(81663);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            putLong(keyAdapter.getKey(i), j);
        }
        AppMethodBeat.o(81663);
        return this;
    }

    /**
     * Nothing is written or removed for i.
     */
    public PrefEditor putNull(int i) {
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putShort(int i, short s) {
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor putString(int i, String str) {
        AppMethodBeat.i(81675);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            putString(keyAdapter.getKey(i), str);
        }
        AppMethodBeat.o(81675);
        return this;
    }

    @Override // com.baidu.PrefEditor
    public PrefEditor remove(int i) {
        AppMethodBeat.i(81690);
        if (this.keyAdapter != null) {
            KeyAdapter keyAdapter = this.keyAdapter;
            Preconditions.checkNotNull(keyAdapter);
            // Without an adapter nothing is removed and no error is raised.
            remove(keyAdapter.getKey(i));
        }
        AppMethodBeat.o(81690);
        return this;
    }

    /**
     * Clears nothing; only clear() stages a full wipe.
     */
    public PrefEditor clear(int i) {
        return this;
    }

    /** Byte values are not kept here (as putByte), so there is nothing to count up. */
    @Override
    public PrefEditor incrementByte(int i) {
        return this;
    }

    /** Short values are not kept here (as putShort), so there is nothing to count up. */
    @Override
    public PrefEditor incrementShort(int i) {
        return this;
    }
}
