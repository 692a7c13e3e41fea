/*
 * Holds what a preference screen hierarchy relies on: value storage, the current root screen,
 * listeners, a comparator and an id counter. Values go to a SharedPreferences file opened lazily
 * and named after the package by default. When a PreferenceStore is set, getSharedPrefs and edit2
 * return null instead. inflateScreen wraps XML inflation in a transaction, so every edit2 call
 * made during it shares one editor, which is applied once when the transaction closes.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

public class PreferenceHelper {
    public ChangeListener changeListener;
    public ClickListener clickListener;
    public PreferenceComparator comparator;
    public final Context context;
    public PreferenceStore preferenceStore;
    public SharedPreferences.Editor pendingEditor;
    public PreferenceScreen rootScreen;
    public ScreenListener screenListener;
    public SharedPreferences sharedPreferences;
    public String sharedName;
    public int sharedMode;
    public boolean transactionOpen;
    public long nextId = 0L;
    /**
     * 1 makes getSharedPrefs open the file through ResourceCompat.getStorageContext; any other
     * value uses the given context.
     */
    public int storageMode = 0;

    /**
     * For package com.example.app this gives "com.example.app_preferences".
     */
    public static String getSharedName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Hands out 0, 1, 2 … under the object's lock, so concurrent callers never receive the same
     * id.
     */
    public long nextIdValue() {
        synchronized (this) {
            return nextId++;
        }
    }

    public ScreenListener getScreenListener() {
        return screenListener;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public PreferenceComparator getComparator() {
        return comparator;
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public PreferenceScreen getRootScreen() {
        return rootScreen;
    }

    public SharedPreferences getSharedPrefs() {
        if (getPreferenceStore() != null) {
            return null;
        }
        // Opened once and cached. setSharedName clears the cache so the next call opens the new
        // file. sharedMode is passed as is and is 0 by default, which is Context.MODE_PRIVATE.
        if (sharedPreferences == null) {
            Context storageContext;
            if (storageMode != 1) {
                storageContext = context;
            } else {
                storageContext = ResourceCompat.getStorageContext(context);
            }
            sharedPreferences = storageContext.getSharedPreferences(sharedName, sharedMode);
        }
        return sharedPreferences;
    }

    /**
     * False while a transaction is open, which in this class means during inflateScreen.
     */
    public boolean isEditable() {
        return !transactionOpen;
    }

    public PreferenceScreen inflateScreen(Context context, int resid, PreferenceScreen root) {
        // While the transaction is open, each edit2 call returns the same pending editor, and
        // setInTransaction(false) applies it once after inflation.
        setInTransaction(true);

        PreferenceScreen s = (PreferenceScreen) new PreferenceXmlInflater(context, this).inflate(resid, root);
        s.onAttachedToHierarchy(this);

        setInTransaction(false);
        return s;
    }

    public void setSharedName(String sharedPreferencesName) {
        sharedName = sharedPreferencesName;
        sharedPreferences = null;
    }

    /**
     * Passing the current root again returns false and changes nothing. Otherwise the old root is
     * detached before the new one, possibly null, is stored.
     */
    public boolean setRootScreenIfChanged(PreferenceScreen screen) {
        if (screen != rootScreen) {
            if (rootScreen != null) {
                rootScreen.onDetached();
            }
            rootScreen = screen;
            return true;
        }
        return false;
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        if (rootScreen == null) {
            return null;
        }
        return rootScreen.findPreference(key);
    }

    /**
     * Inside a transaction every call returns the same editor, created on first use. Outside one,
     * each call returns a fresh editor that the caller must commit or apply.
     */
    public SharedPreferences.Editor edit2() {
        if (preferenceStore != null) {
            return null;
        }
        if (transactionOpen) {
            if (pendingEditor == null) {
                pendingEditor = getSharedPrefs().edit();
            }
            return pendingEditor;
        }
        return getSharedPrefs().edit();
    }

    public final void setInTransaction(boolean in) {
        // Leaving a transaction applies the pending editor with apply(); entering one writes
        // nothing.
        if (!in && pendingEditor != null) {
            pendingEditor.apply();
        }
        transactionOpen = in;
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    public void notifyChange(Preference preference) {
        ChangeListener listener = changeListener;
        if (listener != null) {
            listener.onPreferenceChanged(preference);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    /**
     * Sets the default file name before any SharedPreferences can be opened.
     */
    public PreferenceHelper(Context context) {
        this.context = context;
        setSharedName(getSharedName(context));
    }

    public interface ChangeListener {
        void onPreferenceChanged(Preference preference);
    }

    public interface ClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public static abstract class PreferenceComparator {
        public abstract boolean areContentsTheSame(Preference oldItem, Preference newItem);

        public abstract boolean areItemsTheSame(Preference oldItem, Preference newItem);
    }

    public interface ScreenListener {
        void onScreenChanged(PreferenceScreen preferenceScreen);
    }
}
