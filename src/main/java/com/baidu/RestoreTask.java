package com.baidu;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Asks the account server whether the logged-in session still holds. The callback gets 200, or
 * 403 when the server no longer knows the session (its "ecode" 1000), or the failure's code.
 */
public final class RestoreTask {
    public final PermissionCallback2 callback;
    public final byte type;

    public RestoreTask(PermissionCallback2 callback, byte type) {
        this.callback = callback;
        this.type = type;
    }

    public void execute() {
        NetworkApi.get(AccountManager4.getInstance().getStatusUrl()).enqueue(new ResponseCallback2<ResponseBody>() {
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
}
