/*
 * Backs up and restores a single lazy corpus file through the base class. buildBackupJson writes a
 * JSON object that maps "0" to an object holding the file name, and restore hands such an object
 * to restoreFiles. needsBackup is true only while the internal "lazycorpus_backup" path does not
 * exist.
 */
package com.baidu;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LazyCorpusBackup extends BackupBase {

    public LazyCorpusBackup() {
        super("lazycorpus_backup");
    }

    /** Forgets the records read so far; the next use reads the local record again. */
    public void release() {
        localInfo = null;
        backupInfo = null;
    }

    @Override
    public boolean restore(JSONObject jsonObject) {
        // The base class's preparation runs before any file is restored.
        prepareRestore();
        // The record is read in the form buildBackupJson writes.
        return restoreFiles(jsonObject, "lazycorpora.conf", BackupBase.FileNames.getLazyCorpusName());
    }

    @Override
    public String buildBackupJson() {
        JSONObject dataJson = new JSONObject();
        JSONObject innerJsonObject = null;
        try {
            innerJsonObject = new JSONObject();
            innerJsonObject.put("name", BackupBase.FileNames.getLazyCorpusName());
            // The key "0" indexes the only file entry; a JSONException drops the whole record and
            // null is returned.
            dataJson.put(String.valueOf(0), innerJsonObject);
        } catch (JSONException e) {
            return null;
        }

        return dataJson.toString();
    }

    @Override
    public boolean needsBackup() {
        // An existing file at this path means no backup is needed.
        String name = FilePathManager.getInstance().getInternalFilesPath("lazycorpus_backup");
        File file = new File(name);

        if (file.exists()) {
            return false;
        }

        return true;
    }
}
