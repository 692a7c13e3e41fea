package com.baidu;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The input core's update: asks the core-update server (the address at uris[24]) for a core
 * (engine and dictionaries) newer than the app's version. A found core keeps the update waiting
 * (CoreUpdateState) for its install; "no update" ends the wait. A failed request leaves the state
 * as it was, for the next check.
 */
public class CoreUpdateTask {
    /** Whether the update runs without asking the user. */
    public final boolean silent;
    /** Whether the update may use a mobile network. */
    public final boolean anyNetwork;

    public CoreUpdateTask(boolean silent, boolean anyNetwork) {
        this.silent = silent;
        this.anyNetwork = anyNetwork;
    }

    public void start() {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppConfig3.versionName);
        params.put("silent", silent ? "1" : "0");
        params.put("anynet", anyNetwork ? "1" : "0");
        UpdateRequests.post(24, params, body -> {
            try {
                JSONObject answer = new JSONObject(body);
                boolean found = "Y".equals(answer.optString("update"));
                CoreUpdateState.INSTANCE.setPendingUpdate(found);
                if (!found) {
                    CoreUpdateState.INSTANCE.setOutdated(false);
                }
            } catch (Exception e) {
                // An unreadable answer leaves the core waiting for the next check.
            }
        });
    }
}
