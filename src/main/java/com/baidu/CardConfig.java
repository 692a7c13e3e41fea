package com.baidu;

import org.json.JSONObject;

/**
 * The NLU result of the emotion ("input_emo", domain 1) domain: the keyword that emoticons are
 * looked up for and the action asked for ("get" opens the card to fetch them).
 */
public class CardConfig extends NluResultElement {
    /** The words that the emoticons are looked up for. */
    public String keyword;
    /** What the user asked the card for, such as "get". */
    public String action;

    public CardConfig(JSONObject json) {
        super(json);
        domain = 1;
    }

    public CardConfig(String keyword, String action) {
        super(null, 1.0);
        domain = 1;
        this.keyword = keyword;
        this.action = action;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getAction() {
        return action;
    }

    /**
     * The result in json, whose "object" member holds "keyword" and "action"; null when json or
     * its "object" is missing.
     */
    public static CardConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject object = json.optJSONObject("object");
        if (object == null) {
            return null;
        }
        CardConfig config = new CardConfig(json);
        config.keyword = object.optString("keyword", null);
        config.action = object.optString("action", null);
        return config;
    }

    @Override
    public String toString() {
        return "CardConfig{keyword='" + keyword + "', action='" + action + "'}";
    }
}
