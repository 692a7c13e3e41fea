package com.baidu;

import org.json.JSONObject;

/**
 * A step that takes a JSON object and gives back the object to use in its place.
 */
public interface JsonProcessor {

    /** Processes {@code json}; may return the same object, a changed one or a new one. */
    JSONObject process(JSONObject json);
}
