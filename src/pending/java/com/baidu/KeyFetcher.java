/*
 * Sends the user's keys in an account request and reports the outcome to a UiCallback under code
 * 121. fetch gathers the keys with collectKeys, runs the request on the IO pool and keeps the
 * handle so cancel can stop it. A successful response goes through handleResponse, which reports
 * "true" or "false" based on the JSON error_code.
 */
package com.baidu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KeyFetcher {
    public final CacheKeyParser storage;
    public UiCallback callback;
    public Pausable request;

    public KeyFetcher(UiCallback callback) {
        this.callback = callback;
        storage = new CacheKeyParser();
    }

    public void fetch() {
        // The byte arrays are sent in collectKeys order: the user key first, then the cached key.
        request = AccountService3.getInstance().request(new String[]{"ukey", "key"},
                        new String[]{"ukey", "key"}, collectKeys().toArray(new byte[0][])
                )
                .runOn(ThreadPool2.io())
                .execute(new ResponseCallback2() {
                    @Override
                    public void onSuc(Object obj) {
                        ResponseContent r = (ResponseContent) obj;
                        byte[] bytes = null;
                        try {
                            if (r != null) {
                                bytes = r.bytes();
                            }
                            // An exception here is reported to the callback as a failure.
                            handleResponse(bytes);
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.toUI(121, new String[]{"false"});
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callback != null) {
                            // A 403 failure reports "false" with the code; any other failure sends
                            // null data.
                            if (errorCode == 403) {
                                String[] onError = new String[]{"false", String.valueOf(errorCode)};
                                callback.toUI(121, onError);
                            } else
                                callback.toUI(121, null);
                        }
                    }
                });
    }

    public List<byte[]> collectKeys() {
        List<byte[]> keys = new ArrayList<>();
        String outerKey = null;
        try {
            // A missing user key throws on getBytes and is skipped by the catch, so the list can
            // hold zero, one or two keys; getBytes uses the platform default charset.
            outerKey = AccountService3.getInstance().getUserKey();
            keys.add(outerKey.getBytes());
        } catch (Exception e) {
        }
        outerKey = storage.getCachedKey();
        if (outerKey == null) {
            return keys;
        }
        try {
            keys.add(outerKey.getBytes());
        } catch (Exception e) {

        }
        return keys;
    }

    public void handleResponse(byte[] response) throws Exception {
        boolean success = true;
        // A null, empty or one-byte response counts as success. error_code 0 or 58 is success, a
        // missing code defaults to 0, and any other code or unparsable JSON gives false, so for
        // example {"error_code":5} sends "false".
        if (response != null && response.length > 1) {
            try {
                String s = new String(response, 0, response.length, "UTF-8");
                JSONObject obj = new JSONObject(s);
                int errorCode = obj.optInt("error_code", 0);
                if ((errorCode != 58) && (errorCode != 0)) {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
            }
        }
        String[] onError = new String[]{String.valueOf(success)};
        if (callback != null) {
            callback.toUI(121, onError);
        }
    }

    public void cancel() {
        if (request != null) {
            // The handle is cleared after stopping, so a second cancel does nothing.
            request.stop();
            request = null;
        }
    }
}
