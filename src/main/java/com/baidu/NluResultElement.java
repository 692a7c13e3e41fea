/*
 * Base for parsed result objects: parse reads the JSON domain string, maps it to a code through
 * domainCode and hands the same object to the factory for that code, returning null for a null
 * object or an unknown domain. Subclasses share intent and score, filled by either constructor.
 */
package com.baidu;

import org.json.JSONObject;

public abstract class NluResultElement implements MarkerInterface16 {
    /**
     * Neither constructor here sets domain, so it stays 0 unless a subclass assigns it.
     */
    public byte domain = 0;
    public String intent = null;
    public double score = 1.0d;

    public NluResultElement(JSONObject json) {
        if (json != null) {
            // A non-null object without a score gets 0.0, not the field's 1.0: {"intent":"call"}
            // yields intent call and score 0.0, while a null object keeps null and 1.0.
            this.intent = json.optString("intent", (String) null);
            this.score = json.optDouble("score", 0.0d);
        }
    }

    public NluResultElement(String intent, double score) {
        this.intent = intent;
        this.score = score;
    }

    public String getIntent() {
        return this.intent;
    }

    public static NluResultElement parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        switch (domainCode(json.optString("domain", (String) null))) {
            case 1:
                return CardConfig.fromJson(json);
            case 2:
                return TelephoneNluElement.fromJson(json);
            case 3:
                return ViewObjectEvent.fromJson(json);
            case 4:
                return SearchMessage.fromJson(json);
            case 5:
                return DecorationItem.fromJson(json);
            case 6:
                return PersonNluElement.fromJson(json);
            case 7:
                return NlpResult.parse3(json);
            default:
                return null;
        }
    }

    public static final byte domainCode(String name) {
        if (name == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, so Search or a missing domain maps to 0 and parse
        // returns null.
        if (name.equals("input_emo")) {
            return 1;
        }
        if (name.equals("telephone")) {
            return 2;
        }
        if (name.equals("contacts")) {
            return 3;
        }
        if (name.equals("search")) {
            return 4;
        }
        if (name.equals("weather")) {
            return 5;
        }
        if (name.equals("input_person")) {
            return 6;
        }
        return name.equals("interactive_correct") ? (byte) 7 : 0;
    }

    @Override
    public String toString() {
        return "NluResultElement{mDomain=" + this.domain + ", mIntent='" + this.intent + '\'' + ", mScore=" + this.score + '}';
    }

    public byte getDomain() {
        return this.domain;
    }
}
