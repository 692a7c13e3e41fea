package com.baidu;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base of the cloud backups (settings, lazy corpus): each backup has a name, under which it keeps
 * its local record in the app's files folder. The local record ({@link #localInfo}) holds, per
 * backed-up file, its digest ("md5") and time ("mtime"), and the time of the last backup
 * ("ctime", in seconds); {@link #backupInfo} is the record that came with a backup to restore.
 */
public abstract class BackupBase {
    /** The names of the backed-up parts of the settings backup. */
    public static final TypeNames typeNames = new TypeNames();

    /** The backup's name; its local record is kept in the files folder under this name. */
    public final String name;
    /** Told when the backup wants its screen refreshed; null when no screen listens. */
    public BackupListener listener;
    /** The local record, as last read by {@link #loadLocalInfo()}; null when there is none. */
    public JSONObject localInfo;
    /** The record of the backup to restore; null when none was fetched. */
    public JSONObject backupInfo;

    protected BackupBase(String name) {
        this.name = name;
    }

    /** Restores the backup described by this record; true when it was restored. */
    public boolean restore(JSONObject record) {
        return false;
    }

    /** The description of what this backup uploads, as JSON text; null when it cannot be built. */
    public String buildBackupJson() {
        return null;
    }

    /** Whether this backup has something new to upload. */
    public boolean needsBackup() {
        return false;
    }

    /** Reads the local record before a restore, so the restore can compare with it. */
    public void prepareRestore() {
        loadLocalInfo();
    }

    /**
     * Whether a part of the backup may be uploaded: every part may, unless the local record turns
     * it off ("enabled": false in its entry).
     */
    public boolean isBackupAllowed(String partName) {
        JSONObject info = localInfo;
        if (info == null || TextUtils.isEmpty(partName)) {
            return true;
        }
        JSONObject entry = info.optJSONObject(partName);
        return entry == null || entry.optBoolean("enabled", true);
    }

    /**
     * Restores what a backup record says of one backed-up file into the local record, so that the
     * next backup can tell whether the file changed. The record has the form its writers give it
     * ({@link #buildBackupJson()}, the settings backup's digest map): numbered entries ("0", "1"
     * ...), each with the file's cloud "name" and, where known, its digest "key" (and "mtime"),
     * and beside them the backup's "ctime" (seconds). The file's entry in the local record is kept
     * under {@code fileName} with "md5" and "mtime", as {@link #localInfo} describes. The record
     * becomes {@link #backupInfo}. True when the record names the file and the entry was saved.
     */
    public boolean restoreFiles(JSONObject record, String fileName, String cloudName) {
        if (record == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(cloudName)) {
            return false;
        }
        backupInfo = record;
        JSONObject found = null;
        java.util.Iterator<String> keys = record.keys();
        while (keys.hasNext()) {
            JSONObject entry = record.optJSONObject(keys.next());
            if (entry != null && cloudName.equals(entry.optString("name"))) {
                found = entry;
                break;
            }
        }
        if (found == null) {
            return false;
        }
        try {
            JSONObject info = localInfo != null ? localInfo : new JSONObject();
            JSONObject fileInfo = new JSONObject();
            fileInfo.put("md5", found.optString("key"));
            fileInfo.put("mtime", found.optInt("mtime"));
            info.put(fileName, fileInfo);
            if (record.has("ctime")) {
                info.put("ctime", record.optInt("ctime"));
            }
            saveLocalInfo(info);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Whether the account's backup (a record with its "ctime") is other than the one the local
     * record was last restored from or made after, so that it has to be fetched.
     */
    public boolean needsRestore(JSONObject record) {
        if (record == null) {
            return false;
        }
        loadLocalInfo();
        return localInfo == null || localInfo.optInt("ctime") != record.optInt("ctime");
    }

    /**
     * The backed-up file that a record names under {@code cloudName}: its entries are numbered
     * ("0", "1" ...) in the record or in its "public" part, each with the file's cloud "name" and
     * its address "url". An entry without an address is kept with an empty one.
     */
    public FileEntry getFileEntry(JSONObject record, String fileName, String cloudName) {
        FileEntry result = new FileEntry();
        result.name = fileName;
        result.url = "";
        JSONObject part = record == null ? null : record.optJSONObject("public");
        for (JSONObject holder : new JSONObject[]{part, record}) {
            if (holder == null) {
                continue;
            }
            java.util.Iterator<String> keys = holder.keys();
            while (keys.hasNext()) {
                JSONObject entry = holder.optJSONObject(keys.next());
                if (entry != null && cloudName != null && cloudName.equals(entry.optString("name"))) {
                    result.url = entry.optString("url");
                    result.key = entry.optString("key");
                    return result;
                }
            }
        }
        return result;
    }

    /** One backed-up file of a record: its local name, its address and its digest. */
    public static final class FileEntry {
        public String name;
        public String url;
        public String key;
    }

    /** Reads the local record from the files folder into {@link #localInfo} (null when none). */
    public void loadLocalInfo() {
        File file = recordFile();
        if (file == null || !file.exists()) {
            localInfo = null;
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            localInfo = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            localInfo = null;
        }
    }

    /** Keeps this record as the local record, in memory and in the files folder. */
    public void saveLocalInfo(JSONObject info) {
        localInfo = info;
        File file = recordFile();
        if (file == null || info == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(info.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The record stays in memory only; the next backup writes it again.
        }
    }

    /** Forgets the local record (and with it the time of the last backup), in memory and on disk. */
    public void clearLastBackupTime() {
        localInfo = null;
        File file = recordFile();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** The MD5 digest of the data as lower-case hex text (UTF-8 bytes); null when data is null. */
    public static byte[] digest(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(md5.length * 2);
            for (byte b : md5) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString().getBytes(StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The backup's name when a local record of an earlier backup exists (so there is something to
     * upload again); null when none was ever made.
     */
    public String getBackupName() {
        File file = recordFile();
        return file != null && file.exists() ? name : null;
    }

    private File recordFile() {
        if (AppConfig3.getApplication() == null) {
            return null;
        }
        return new File(AppConfig3.getApplication().getFilesDir(), name + ".json");
    }

    /** A screen that shows a backup's state. */
    public interface BackupListener {
        /** The backup's state changed; the screen should show it again. */
        void onRefreshRequested();
    }

    /** The names that backed-up files have in the cloud. */
    public static final class FileNames {
        private FileNames() {
        }

        /** The lazy corpus (the quick phrases) as stored in the cloud. */
        public static String getLazyCorpusName() {
            return "lazycorpora";
        }
    }

    /** The names of the parts of the settings backup, as they stand in its records. */
    public static final class TypeNames {
        public String getSettingsName() {
            return "android.conf";
        }

        public String getPubName() {
            return "pub.conf";
        }

        public String getPhraseName() {
            return "PUB_PHRASE.RES";
        }
    }
}
