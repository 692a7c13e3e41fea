package com.baidu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the festival logo list: a JSON array of entries with a title (the logo's name), a start
 * time and duration in seconds, and whether the entry is locked or visible.
 */
public class SkinListParser {

    /** The entries of the list, or null when the text is not such a list. */
    public List<TimedState> parseSkinList(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json.trim());
            List<TimedState> out = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                TimedState state = new TimedState();
                state.setTitle(item.optString("title", null));
                state.setStartTime(item.optLong("startTime", 0L));
                state.setDuration(item.optLong("duration", 0L));
                state.setLocked(item.optBoolean("locked", false));
                state.setVisible(item.optBoolean("visible", true));
                out.add(state);
            }
            return out;
        } catch (JSONException e) {
            return null;
        }
    }
}
