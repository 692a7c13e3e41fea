package com.baidu;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * A request of the settings backup. Type 2 asks the account server whether the logged-in session
 * still holds: the callback gets 200, or 403 when the server no longer knows the session (its
 * "ecode" 1000), or the failure's code. Types 0 (backup) and 1 (restore) ask which step the run
 * takes ({@link #queryStep}).
 */
public final class RestoreTask {
    public final PermissionCallback2 callback;
    public final byte type;
    /** The backup that the run works on; null for the session check. */
    public SettingsBackup backup;
    /** The request on its way, or null. */
    public Pausable request;

    public RestoreTask(PermissionCallback2 callback, byte type) {
        this.callback = callback;
        this.type = type;
    }

    public RestoreTask(PermissionCallback2 callback, byte type, SettingsBackup backup) {
        this(callback, type);
        this.backup = backup;
    }

    /** Sends the request: the session check for type 2, else the step query ({@link #queryStep}). */
    public void execute() {
        if (type != 2) {
            queryStep();
            return;
        }
        request = NetworkApi.get(AccountManager4.getInstance().getStatusUrl()).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody response) {
                int code = 200;
                try {
                    if (new JSONObject(response.string()).optInt("ecode") == 1000) {
                        code = 403;
                    }
                } catch (Exception ignored) {
                    // an unreadable answer leaves the session as it is
                }
                callback.onRequestPermissionsResult(type, null, code);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onRequestPermissionsResult(type, null, code);
            }
        });
    }

    /**
     * Asks the server for the account's settings backups and reports 106 with {"true", step}:
     * step 1 when it holds none (a backup uploads the settings afresh; a restore has nothing to
     * restore), 4 when it holds one (a backup uploads over the saved settings; a restore fetches
     * it). A failure reports {"false"} with its code.
     */
    public void queryStep() {
        request = AccountManager4.getInstance().fetchResource(BackupBase.typeNames.getSettingsName())
                .enqueue(new ResponseCallback2<ResponseBody>() {
                    @Override
                    public void onSuc(ResponseBody response) {
                        String[] result;
                        try {
                            JSONArray held = new JSONObject(response.string()).optJSONArray("data");
                            result = new String[] { String.valueOf(true), held != null && held.length() > 0 ? "4" : "1" };
                        } catch (Exception e) {
                            result = new String[] { String.valueOf(false) };
                        }
                        callback.onRequestPermissionsResult(106, result, 200);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        callback.onRequestPermissionsResult(106, new String[] { String.valueOf(false) }, code);
                    }
                });
    }

    /** Drops the request on its way; its answer is not reported. */
    public void cancel() {
        if (request != null) {
            request.stop();
            request = null;
        }
    }

    /** Lets go of the backup that the run worked on. */
    public void release() {
        backup = null;
    }
}
