/*
 * Holds a message name and a JSONObject payload in final fields; both constructors end in the
 * three-argument one.
 */
package com.baidu;

import org.json.JSONObject;

public class JsonMessage {
    public final String name;
    public final JSONObject data;

    public JsonMessage(String name, JSONObject data) {
        this(name, false, data);
    }

    public JSONObject getData() {
        return this.data;
    }

    public String getName() {
        return this.name;
    }

    public JsonMessage(String name, boolean flag, JSONObject data) {
        this.name = name;
        this.data = data;
    }
}
