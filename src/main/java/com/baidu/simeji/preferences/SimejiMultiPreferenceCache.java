/*
 * Holds preference writes in memory and commits them to Android SharedPreferences in batches on
 * one background thread. Each put stores the value in sModified under a key built from the
 * preference key and file name, stages it on a shared Editor for that file and notifies matching
 * listeners on the main thread. Puts and removals then restart a delayed commit message, so disk
 * writes happen only once writes pause for COMMIT_INTERVAL. Reads check sModified first and fall
 * back to the file. A null or empty prefName selects the default preferences file; any other name
 * selects a private named file with its own cached Editor.
 */
package com.baidu.simeji.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.baidu.simeji.util.DebugLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimejiMultiPreferenceCache {
    /**
     * Delay in milliseconds before a scheduled commit runs; every new write restarts it, so writes
     * one second apart give a single commit five seconds after the last one.
     */
    public static final long COMMIT_INTERVAL = 5000L;
    public static final String TAG = "SimejiMultiPreferenceCache";
    /**
     * One Editor per named file, created lazily by getEditorByName; staged changes build up on it
     * until commitData commits it, and the same Editor is reused afterwards. The concurrent map
     * lets the executor iterate the values while other threads add editors.
     */
    public static Map<String, SharedPreferences.Editor> sEditors = new ConcurrentHashMap<>();
    /**
     * Editor for the default preferences file, created on first use by getDefaultEditor and
     * committed by commitData alongside the named editors.
     */
    public static SharedPreferences.Editor sDefaultEditor;
    /**
     * Commits and the later cleanup of sModified run here one at a time in submission order, so
     * cleanup queued after commitData starts only once that commit has finished.
     */
    public static ExecutorService sSingleThreadExecutor = Executors.newSingleThreadExecutor();
    // Values written but not yet committed, keyed by uniqueKey(key, prefName)
    public static Map<String, Object> sModified = new HashMap<>();
    /**
     * Guards sModified and sListeners; each read and write of either goes through this lock.
     */
    public static Object sLock = new Object();
    /**
     * Uniqueness follows NotifyElement.equals, so registering the same file name and listener
     * twice keeps one entry.
     */
    public static Set<NotifyElement> sListeners = new HashSet<>();
    public static final int MSG_COMMIT_DATA = 1;
    /**
     * Bound to the main looper, so commit messages and posted notifications are handled on the
     * main thread.
     */
    public static final Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COMMIT_DATA) {
                DebugLog.d(TAG, "receive commit sp message");
                // Pending values are kept until the commit has run on the executor, so reads keep
                // seeing them. Afterwards only values that were not written again are dropped.
                final Map<String, Object> committed;
                synchronized (sLock) {
                    // The snapshot is taken before commitData is queued, so values written after
                    // this point are not in it and are never cleared by the cleanup below.
                    committed = new HashMap<>(sModified);
                }
                commitData();
                sSingleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (sLock) {
                            for (Map.Entry<String, Object> entry : committed.entrySet()) {
                                // References are compared, not values: if the snapshot held "x"
                                // for a key and a later put stored another String object "y"
                                // before this runs, the entry no longer matches and stays pending
                                // until the next commit.
                                if (sModified.get(entry.getKey()) == entry.getValue()) {
                                    sModified.remove(entry.getKey());
                                }
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Pairs a listener with a file name; isNotifyAll starts true, so the listener hears every key
     * of that file, and when set false only keys in notifyKeys reach it.
     */
    public static class NotifyElement {

        public String prefName;

        public SharedPreferences.OnSharedPreferenceChangeListener listener;

        public Set<String> notifyKeys;

        public boolean isNotifyAll;

        public NotifyElement(String name, SharedPreferences.OnSharedPreferenceChangeListener listener) {
            this.prefName = name;
            this.listener = listener;
            notifyKeys = new HashSet<>();
            isNotifyAll = true;
        }

        /**
         * Equality ignores notifyKeys and isNotifyAll, so unregistering with a new element that
         * has the same name and listener removes the registered one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof NotifyElement) {
                NotifyElement e = (NotifyElement) o;
                return (prefName == null ? e.prefName == null : prefName.equals(e.prefName))
                        && (listener == null ? e.listener == null : listener.equals(e.listener));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, keeping equal elements in the same hash
            // bucket of sListeners.
            int hash = 17;

            hash = hash * 31 + (prefName != null ? prefName.hashCode() : 0);
            hash = hash * 31 + (listener != null ? listener.hashCode() : 0);

            return hash;
        }

    }

    /**
     * Key "theme" with prefName "ui" gives "theme_ui"; a null prefName gives "theme_null" and an
     * empty one gives "theme_". Callers check key for null first, as the StringBuilder constructor
     * would throw on it.
     */
    public static String uniqueKey(String key, String prefName) {
        return new StringBuilder(key).append("_").append(prefName).toString();
    }

    public static void registerNotifyElement(NotifyElement element) {
        synchronized (sLock) {
            sListeners.add(element);
        }
    }

    public static void unregisterNotifyElement(NotifyElement element) {
        synchronized (sLock) {
            sListeners.remove(element);
        }
    }

    /**
     * Off the main thread the call re-posts itself to sHandler and returns at once. On the main
     * thread it iterates a copy of sListeners, so a listener that registers or unregisters during
     * its callback does not disturb the loop; sLock is reentrant for that same thread.
     */
    public static void notifyListeners(final Context context, final String prefName, final String key) {
        SharedPreferences sp = getSharedPreference(context, prefName);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            synchronized (sLock) {
                for (NotifyElement em : new HashSet<>(sListeners)) {
                    // An element for file "ui" with isNotifyAll false and notifyKeys {"theme"} is
                    // called for key "theme" in "ui" but not for "font" or for the same key in
                    // another file.
                    if (TextUtils.equals(em.prefName, prefName) && (em.isNotifyAll || em.notifyKeys.contains(key))) {
                        em.listener.onSharedPreferenceChanged(sp, key);
                    }
                }
            }
        } else {
            // Listeners are always notified on the main thread
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(context, prefName, key);
                }
            });
        }
    }

    public static Map<String, Object> getAll(Context context) {
        return getAll(context, null);
    }

    /**
     * Returns only what the file already holds, so values still pending in sModified are not
     * included; a null context gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getAll(Context context, String prefName) {
        if (context == null) {
            return new HashMap<>();
        }
        SharedPreferences sp = getSharedPreference(context, prefName);
        return (Map<String, Object>) sp.getAll();
    }


    public static void putString(Context context, String key, String value) {
        putString(context, null, key, value);
    }

    /**
     * Value is visible to readers immediately; the disk write follows COMMIT_INTERVAL after the
     * last write.
     */
    public static void putString(Context context, String prefName, String key, String value) {
        putStringInner(context, prefName, key, value);
        sendCommitMessage();
    }

    /**
     * Queues the commit straight away instead of scheduling it, yet it still runs on the executor,
     * so this returns before the data reaches disk; any commit message already scheduled stays in
     * place.
     */
    public static void putStringImmediate(Context context, String prefName, String key, String value) {
        putStringInner(context, prefName, key, value);
        commitData();
    }

    /**
     * A null key, value or context makes no change. The value goes into sModified before listeners
     * are called, so a listener that reads the key through getString sees the new value.
     */
    public static void putStringInner(Context context, String prefName, String key, String value) {
        if (key == null || value == null || context == null) {
            return;
        }
        if (hasKey(context, prefName, key)) {
            getString(context, prefName, key, value);
        }
        synchronized (sLock) {
            sModified.put(uniqueKey(key, prefName), value);
        }
        SharedPreferences.Editor editor = getEditor(context, prefName);
        if (editor != null) {
            editor.putString(key, value);
        }
        notifyListeners(context, prefName, key);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString(context, null, key, defaultValue);
    }

    /**
     * Order of lookup: pending value for this key and file first, then the file, then
     * defaultValue.
     */
    public static String getString(Context context, String prefName, String key, String defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }
        String value = null;
        synchronized (sLock) {
            value = (String) sModified.get(uniqueKey(key, prefName));
        }
        if (value == null) {
            SharedPreferences sp = getSharedPreference(context, prefName);
            value = sp.getString(key, defaultValue);
        }
        return value == null ? defaultValue : value;
    }


    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, null, key, defaultValue);
    }

    /**
     * Follows the same pending-then-file lookup as getString.
     */
    public static boolean getBoolean(Context context, String prefName, String key, boolean defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }
        Boolean value = null;
        synchronized (sLock) {
            value = (Boolean) sModified.get(uniqueKey(key, prefName));
        }
        if (value == null) {
            SharedPreferences sp = getSharedPreference(context, prefName);
            value = sp.getBoolean(key, defaultValue);
        }
        return value != null ? value : defaultValue;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(context, null, key, value);
    }

    /**
     * Skips everything when the key already holds the same value, so no write, notification or
     * commit rescheduling happens. When the key is absent the old value is null and the write goes
     * ahead even if it equals a default.
     */
    public static void putBoolean(Context context, String prefName, String key, boolean value) {
        if (key == null || context == null) {
            return;
        }
        Boolean oldBoolean;
        if (hasKey(context, prefName, key)) {
            // Passing value as the default is harmless here because hasKey just returned true, so
            // an existing value is found.
            oldBoolean = getBoolean(context, prefName, key, value);
        } else {
            oldBoolean = null;
        }
        synchronized (sLock) {
            // oldBoolean is unboxed, so the comparison is on the boolean value, not on object
            // identity.
            if (oldBoolean != null && oldBoolean == value) {
                return;
            }
            sModified.put(uniqueKey(key, prefName), value);
        }
        SharedPreferences.Editor editor = getEditor(context, prefName);
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        notifyListeners(context, prefName, key);
        sendCommitMessage();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt(context, null, key, defaultValue);
    }

    /**
     * Follows the same pending-then-file lookup as getString.
     */
    public static int getInt(Context context, String prefName, String key, int defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }
        Integer value = null;
        synchronized (sLock) {
            value = (Integer) sModified.get(uniqueKey(key, prefName));
        }
        if (value == null) {
            SharedPreferences sp = getSharedPreference(context, prefName);
            value = sp.getInt(key, defaultValue);
        }
        return value != null ? value : defaultValue;
    }

    public static void putInt(Context context, String key, int value) {
        putInt(context, null, key, value);
    }

    public static void putInt(Context context, String prefName, String key, int value) {
        if (key == null || context == null) {
            return;
        }
        Integer oldInt;
        if (hasKey(context, prefName, key)) {
            oldInt = getInt(context, prefName, key, value);
        } else {
            oldInt = null;
        }
        synchronized (sLock) {
            // oldInt is unboxed, so values compare numerically even when two Integer objects
            // differ.
            if (oldInt != null && oldInt == value) {
                return;
            }
            sModified.put(uniqueKey(key, prefName), value);
        }
        SharedPreferences.Editor editor = getEditor(context, prefName);
        if (editor != null) {
            editor.putInt(key, value);
        }
        notifyListeners(context, prefName, key);
        sendCommitMessage();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getFloat(context, null, key, defaultValue);
    }

    /**
     * Follows the same pending-then-file lookup as getString.
     */
    public static float getFloat(Context context, String prefName, String key, float defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }
        Float value = null;
        synchronized (sLock) {
            value = (Float) sModified.get(uniqueKey(key, prefName));
        }
        if (value == null) {
            SharedPreferences sp = getSharedPreference(context, prefName);
            value = sp.getFloat(key, defaultValue);
        }
        return value != null ? value : defaultValue;
    }

    public static void putFloat(Context context, String key, float value) {
        putFloat(context, null, key, value);
    }

    public static void putFloat(Context context, String prefName, String key, float value) {
        if (key == null || context == null) {
            return;
        }
        Float oldFloat;
        if (hasKey(context, prefName, key)) {
            oldFloat = getFloat(context, prefName, key, value);
        } else {
            oldFloat = null;
        }
        synchronized (sLock) {
            // Primitive float comparison after unboxing: 0.0f and -0.0f count as equal, so one
            // does not overwrite the other, while NaN never equals itself and is written each
            // time.
            if (oldFloat != null && oldFloat == value) {
                return;
            }
            sModified.put(uniqueKey(key, prefName), value);
        }
        SharedPreferences.Editor editor = getEditor(context, prefName);
        if (editor != null) {
            editor.putFloat(key, value);
        }
        notifyListeners(context, prefName, key);
        sendCommitMessage();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getLong(context, null, key, defaultValue);
    }

    /**
     * Follows the same pending-then-file lookup as getString.
     */
    public static long getLong(Context context, String prefName, String key, long defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }
        Long value = null;
        synchronized (sLock) {
            value = (Long) sModified.get(uniqueKey(key, prefName));
        }
        if (value == null) {
            SharedPreferences sp = getSharedPreference(context, prefName);
            value = sp.getLong(key, defaultValue);
        }
        return value != null ? value : defaultValue;
    }

    public static void putLong(Context context, String key, long value) {
        putLong(context, null, key, value);
    }

    public static void putLong(Context context, String prefName, String key, long value) {
        if (key == null || context == null) {
            return;
        }
        Long oldLong;
        if (hasKey(context, prefName, key)) {
            oldLong = getLong(context, prefName, key, value);
        } else {
            oldLong = null;
        }
        synchronized (sLock) {
            // oldLong is unboxed, so the check compares long values rather than Long objects.
            if (oldLong != null && oldLong == value) {
                return;
            }
            sModified.put(uniqueKey(key, prefName), value);
        }
        SharedPreferences.Editor editor = getEditor(context, prefName);
        if (editor != null) {
            editor.putLong(key, value);
        }
        notifyListeners(context, prefName, key);
        sendCommitMessage();
    }

    public static boolean hasKey(Context context, String key) {
        return hasKey(context, null, key);
    }

    /**
     * True if the key is pending in sModified for this file or already stored in the file itself.
     */
    public static boolean hasKey(Context context, String prefName, String key) {
        if (key == null || context == null) {
            return false;
        }
        synchronized (sLock) {
            boolean ret = sModified.containsKey(uniqueKey(key, prefName));
            if (ret) {
                return ret;
            }
        }
        SharedPreferences sp = getSharedPreference(context, prefName);
        return sp.contains(key);
    }

    /**
     * Elements listening to all keys are left unchanged; only key-filtered elements lose this key
     * from their set.
     */
    public static void removeNotifyKey(String prefName, String key) {
        synchronized (sLock) {
            for (NotifyElement em : sListeners) {
                if (TextUtils.equals(em.prefName, prefName)) {
                    if (!em.isNotifyAll && em.notifyKeys.contains(key)) {
                        em.notifyKeys.remove(key);
                    }
                }
            }
        }
    }

    public static void removePreference(Context context, String key) {
        removePreference(context, null, key);
    }

    /**
     * Drops any pending value and stages a removal on the file's Editor; unlike the put methods it
     * calls no listener, and the removal reaches disk with the next commit.
     */
    public static void removePreference(Context context, String prefName, String key) {
        if (key == null || context == null) {
            return;
        }
        synchronized (sLock) {
            sModified.remove(uniqueKey(key, prefName));
        }
        SharedPreferences.Editor editor = getEditor(context, prefName);
        if (editor != null) {
            editor.remove(key);
        }
        removeNotifyKey(prefName, key);
        sendCommitMessage();
    }

    /**
     * Acts as a debounce: writes at 0, 2 and 4 seconds each cancel the pending message, leaving
     * one commit at about 9 seconds.
     */
    public static void sendCommitMessage() {
        if (sHandler != null) {
            if (sHandler.hasMessages(MSG_COMMIT_DATA)) {
                sHandler.removeMessages(MSG_COMMIT_DATA);
            }
            sHandler.sendEmptyMessageDelayed(MSG_COMMIT_DATA, COMMIT_INTERVAL);
        }
    }

    public static void clearModified() {
        synchronized (sLock) {
            sModified.clear();
        }
    }

    /**
     * Each Editor's commit writes synchronously on the executor thread, so callers on the main
     * thread do not wait for disk; the default file is committed first, then every named file.
     */
    public static void commitData() {
        sSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                if (sDefaultEditor != null) {
                    sDefaultEditor.commit();
                }

                for (SharedPreferences.Editor editor : sEditors.values()) {
                    editor.commit();
                }
                DebugLog.d(TAG, "commit() sp data cost time : " + (System.currentTimeMillis() - startTime));
            }
        });
    }

    /**
     * Null or empty prefName maps to the default preferences file, matching the choice made in
     * getEditor.
     */
    public static SharedPreferences getSharedPreference(Context context, String prefName) {
        return TextUtils.isEmpty(prefName) ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Chooses the Editor whose staged changes commitData will commit, by the same null-or-empty
     * rule as getSharedPreference.
     */
    public static SharedPreferences.Editor getEditor(Context context, String prefName) {
        return TextUtils.isEmpty(prefName) ? getDefaultEditor(context) : getEditorByName(context, prefName);
    }

    /**
     * The second check under the class lock stops two threads from each creating an Editor for one
     * file, which would leave changes staged on an Editor missing from sEditors. getEditor never
     * passes an empty name, so the exception is reached only by direct calls.
     */
    public static SharedPreferences.Editor getEditorByName(Context context, String prefName) {
        if (TextUtils.isEmpty(prefName)) {
            throw new IllegalArgumentException("getEditorByName name is null!!!");
        }
        if (sEditors.get(prefName) == null) {
            synchronized (SimejiMultiPreferenceCache.class) {
                if (sEditors.get(prefName) == null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
                    sEditors.put(prefName, editor);
                }
            }
        }
        return sEditors.get(prefName);
    }

    /**
     * Takes the class lock on every call, so only one default Editor is ever created and all
     * default-file writes share it.
     */
    public static SharedPreferences.Editor getDefaultEditor(Context context) {
        synchronized (SimejiMultiPreferenceCache.class) {
            if (sDefaultEditor == null) {
                sDefaultEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            }
            return sDefaultEditor;
        }
    }
}
