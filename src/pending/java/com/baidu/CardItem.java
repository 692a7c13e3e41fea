/*
 * Base for card data parsed from JSON. The constructor keeps the ad and reads the title, content
 * and thumbnail through JsonFieldReader, then lets the subclass read its own fields in parseExtra.
 * The thumbnail is resolved to a URL only when getThumbUrl is called.
 */
package com.baidu;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class CardItem {
    public String content;
    public AdInfo host;
    public String thumb;
    public String title;

    public abstract TraceItem getAction();

    public abstract ArrayList<String> getIconUrls();

    public abstract ArrayList<String> getPictureUrls();

    public abstract void parseExtra(JSONObject json);

    public CardItem(AdInfo ad, JSONObject json) {
        if (ad != null && json != null) {
            this.host = ad;
            // Skipped if either argument is null, leaving all fields null. parseExtra runs inside
            // this constructor, before any subclass field initializers, so it must not depend on
            // them.
            parseFields(json);
        }
    }

    public final void parseFields(JSONObject json) {
        if (json != null) {
            JsonFieldReader reader = JsonFieldReader.getInstance();
            if (reader != null) {
                this.title = reader.getString(json, "rsc_title");
                this.content = reader.getString(json, "rsc_content");
                this.thumb = reader.getImageUrl(json, "rsc_thumb");
                parseExtra(json);
            }
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getThumbUrl() {
        return !TextUtils.isEmpty(this.thumb) ? ClickHandler.getInstance().resolveResource(this.host.getKey(), "rsc_thumb", this.thumb) : null;
    }
}
