package com.baidu;

import org.json.JSONObject;

/**
 * A recognition result of the weather domain (domain 5): its "object" member holds what the card
 * shows.
 */
public class DecorationItem extends NluResultElement {
    /** The result's "object" member. */
    public JSONObject data;

    public DecorationItem(JSONObject json) {
        super(json);
        this.domain = 5;
    }

    public JSONObject getData() {
        return data;
    }

    /** The text that the card shows: the object's "content", else "". */
    public String getContent() {
        return data == null ? "" : data.optString("content");
    }

    /** Null unless the JSON exists and has an "object" member. */
    public static NluResultElement fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject object = json.optJSONObject("object");
        if (object == null) {
            return null;
        }
        DecorationItem item = new DecorationItem(json);
        item.data = object;
        return item;
    }
}
