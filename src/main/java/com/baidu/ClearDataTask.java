package com.baidu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

/**
 * Deletes the account's settings backup in the cloud. The callback gets type 17 with {"true"} and
 * 200 when the server took the request, or {"false"} with the failure's code.
 */
public final class ClearDataTask {
    public final PermissionCallback2 callback;
    public Pausable request;

    public ClearDataTask(PermissionCallback2 callback) {
        this.callback = callback;
    }

    public void execute() {
        SettingsBackup backup = SettingsBackup.getInstance();
        // The request names the backup by its key file, as the lazy corpus clear does.
        File keyFile = new File(FilePathManager.getInstance().getInternalCachePath(backup.name + ".key"));
        String json = backup.buildBackupJson();
        try (FileOutputStream out = new FileOutputStream(keyFile)) {
            out.write((json != null ? json : "{}").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            callback.onRequestPermissionsResult(17, new String[] { String.valueOf(false) }, -1);
            return;
        }
        request = AccountManager4.getInstance().fetchResourceToFile(BackupBase.typeNames.getSettingsName(), keyFile)
                .enqueue(new ResponseCallback2<ResponseBody>() {
                    @Override
                    public void onSuc(ResponseBody result) {
                        callback.onRequestPermissionsResult(17, new String[] { String.valueOf(true) }, 200);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        callback.onRequestPermissionsResult(17, new String[] { String.valueOf(false) }, code);
                    }
                });
    }

    public void cancel() {
        if (request != null) {
            request.stop();
            request = null;
        }
    }
}
