/*
 * Builder for one statistics record: an action name, the creation time, a content tag, and content
 * held either as a JSONObject or as a string. The put and set methods return this so they can be
 * chained, and toJson turns the result into a compact object with the keys a, t, ct and cn.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsEvent {
    public String action;
    public long time;
    public String contentTag;
    public String contentString;
    public JSONObject contentJson;

    /**
     * Creation time and content tag are captured here, once, rather than when toJson runs.
     */
    public StatisticsEvent(String str) {
        AppMethodBeat.i(4703);
        this.contentJson = new JSONObject();
        this.action = str;
        this.time = System.currentTimeMillis();
        this.contentTag = StatisticsEnv.getContentTag();
        AppMethodBeat.o(4703);
    }

    /**
     * A JSONException from put, such as one caused by a null key, is dropped and the event is
     * returned unchanged.
     */
    public StatisticsEvent putContent(String str, Object obj) {
        AppMethodBeat.i(4706);
        try {
            this.contentJson.put(str, obj);
        } catch (JSONException ignored) {
        }
        AppMethodBeat.o(4706);
        return this;
    }

    public StatisticsEvent setContentString(String str) {
        this.contentString = str;
        return this;
    }

    public StatisticsEvent setContentJson(JSONObject json) {
        this.contentJson = json;
        return this;
    }

    /**
     * Returns null when the action is empty. If JSON writing fails partway, the partly filled
     * object is still returned.
     */
    public JSONObject toJson() {
        AppMethodBeat.i(4720);
        if (TextUtils.isEmpty(this.action)) {
            StatisticsLog.log(new Object[]{"statistics action can not null"});
            AppMethodBeat.o(4720);
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("a", this.action);
            json.put("t", this.time);
            json.put("ct", this.contentTag);
            JSONObject content = this.contentJson;
            // The object wins when it has entries or when no string is set, so an empty object
            // still produces cn as {}. For example, an empty object with contentString "abc" takes
            // the string branch. A null object with an empty string writes no cn key at all.
            if (content != null && (content.length() > 0 || TextUtils.isEmpty(this.contentString))) {
                json.put("cn", content);
            } else if (!TextUtils.isEmpty(this.contentString)) {
                // Content string is stored as JSON when it parses, otherwise as plain text
                try {
                    json.put("cn", new JSONObject(this.contentString));
                } catch (JSONException ignored) {
                    json.put("cn", this.contentString);
                }
            }
        } catch (JSONException e) {
            // The stack trace is printed only when statistics debugging is on.
            if (StatisticsLog.debug) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(4720);
        return json;
    }
}
