/*
 * Returns the exact JSONObject it receives, null included, without changing it.
 */
package com.baidu;

import org.json.JSONObject;

public class IdentityJsonProcessor implements JsonProcessor {
    @Override
    public JSONObject process(JSONObject json) {
        return json;
    }
}
