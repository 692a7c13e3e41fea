package com.baidu.input.imebusiness.cardad;

import com.google.gson.JsonArray;

/**
 * One card ad as the server sends it (read by gson): its ids, the card templates it shows, the
 * height spec of the banner and the banner's auto-play interval.
 */
public class CardAdInfo {
    /** The id under which the card is registered and tracked. */
    public String id;
    /** The ad id reported on a click. */
    public String adId;
    /** The id of the card, which also names its cached file. */
    public String cardId;
    /** The card templates, one JSON object each. */
    public JsonArray templates;
    /** The banner height, as a dimension text such as "120dp"; empty for the default. */
    public String heightSpec;
    /** Milliseconds between two pages of the banner. */
    public int autoPlayInterval;

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getCardId() {
        return cardId;
    }

    /** The templates; an empty array when the server sent none. */
    public JsonArray getTemplates() {
        return templates != null ? templates : new JsonArray();
    }

    public String getHeightSpec() {
        return heightSpec;
    }

    public int getAutoPlayInterval() {
        return autoPlayInterval;
    }
}
