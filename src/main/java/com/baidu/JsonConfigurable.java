package com.baidu;

import org.json.JSONObject;

/**
 * Convert JSON data to internal configuration
 */
public interface JsonConfigurable {



    /**
     * Fills from json and returns a JsonConfigurable. toJson writes into a caller-supplied object.
     */
    JsonConfigurable fromJson(JSONObject json);
    void toJson(JSONObject json);
    boolean isValid();
}
