/*
 * Plain holder pairing a JSONObject with a name; both fields start null.
 */
package com.baidu;

import org.json.JSONObject;

public class JsonPayload {
    public JSONObject json;
    public String name;
}
