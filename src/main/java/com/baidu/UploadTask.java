package com.baidu;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The cloud sync check: asks the cloud server (the address at uris[23]) whether the user's
 * dictionary may be synced, with the local and cloud versions, and hands the reply to the
 * callback under the result id as {answer, message}: "T" to go on, else a refusal with the
 * server's message (or the request's error).
 */
public class UploadTask {
    public final UiCallback callback;
    public final byte resultId;
    public final int cloudVersion;
    public final int localVersion;

    public UploadTask(UiCallback callback, byte resultId, int cloudVersion, int localVersion) {
        this.callback = callback;
        this.resultId = resultId;
        this.cloudVersion = cloudVersion;
        this.localVersion = localVersion;
    }

    /** Sends the check; the reply {answer, message} goes to the callback under the result id. */
    public void start() {
        Map<String, String> params = new HashMap<>();
        params.put("cloudver", String.valueOf(cloudVersion));
        params.put("localver", String.valueOf(localVersion));
        UpdateRequests.post(23, params, body -> {
            try {
                JSONObject answer = new JSONObject(body);
                report(answer.optString("answer", "F"), answer.optString("message"));
            } catch (Exception e) {
                report("F", AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.network_err));
            }
        });
    }

    private void report(String answer, String message) {
        if (callback != null) {
            callback.toUI(resultId, new String[]{answer, message});
        }
    }
}
