package com.baidu;

import org.json.JSONObject;

/**
 * The key that the account server hands out for the user's word backup (KeyCacheUploader parses
 * it from the upload answer, UkeyLoader fetches the files under it, KeyFetcher sends it back as
 * the cached key) and the name of the backup it belongs to.
 * <p>
 * Answer and store format: placeholders, the code does not give them. The answer's fields are
 * read as "key" and "backup_name"; they are kept in {@link AppPrefs#defaultLog} under
 * {@link #PREF_KEY} and {@link #PREF_BACKUP_NAME}.
 */
public final class CacheKeyParser {

    /** Store name of the cached key. */
    public static final String PREF_KEY = "pref_key_cached_ukey";
    /** Store name of the backup name. */
    public static final String PREF_BACKUP_NAME = "pref_key_cached_ukey_backup";

    /** Key and backup name as {@link #runOnce} read them from the store. */
    private static volatile String storedKey;
    private static volatile String storedBackupName;

    /** What {@link #parse} read and {@link #commit} has not stored yet. */
    private String pendingKey;
    private String pendingBackupName;

    /**
     * One-time step of the first start (CoreHandler.initOnce, under AB flag 2625): reads the
     * stored key and backup name once, so that later parsers see them without reading the store.
     */
    public static void runOnce() {
        if (AppPrefs.defaultLog == null) {
            return;
        }
        storedKey = AppPrefs.defaultLog.getString(PREF_KEY, null);
        storedBackupName = AppPrefs.defaultLog.getString(PREF_BACKUP_NAME, null);
    }

    /** Reads the key (and the backup name) from the server's answer; false when it holds no key. */
    public boolean parse(JSONObject json) {
        if (json == null) {
            return false;
        }
        String key = json.optString("key", null);
        if (key == null || key.isEmpty()) {
            return false;
        }
        this.pendingKey = key;
        this.pendingBackupName = json.optString("backup_name", null);
        return true;
    }

    /** Stores what {@link #parse} read, so that it is the cached key from now on. */
    public void commit() {
        if (this.pendingKey == null) {
            return;
        }
        storedKey = this.pendingKey;
        storedBackupName = this.pendingBackupName;
        if (AppPrefs.defaultLog != null) {
            AppPrefs.defaultLog.putString(PREF_KEY, storedKey);
            AppPrefs.defaultLog.putString(PREF_BACKUP_NAME, storedBackupName);
            AppPrefs.defaultLog.apply();
        }
    }

    /** Drops what {@link #parse} read and was not committed. */
    public void release() {
        this.pendingKey = null;
        this.pendingBackupName = null;
    }

    /** The cached key, null when none is stored. */
    public String getCachedKey() {
        if (storedKey == null && AppPrefs.defaultLog != null) {
            storedKey = AppPrefs.defaultLog.getString(PREF_KEY, null);
        }
        return storedKey;
    }

    /** The name of the backup the cached key belongs to, null when none is stored. */
    public String getBackupName() {
        if (storedBackupName == null && AppPrefs.defaultLog != null) {
            storedBackupName = AppPrefs.defaultLog.getString(PREF_BACKUP_NAME, null);
        }
        return storedBackupName;
    }
}
