/*
 * Base for a resource parsed from JSON: subclasses supply image urls, text items and extra fields,
 * while the base keeps the owning entry and a thumbnail url that getThumbPath maps to a local file
 * path.
 */
package com.baidu;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class ResourceItem {
    public String thumbUrl;
    public ResourceEntry resource;

    public abstract ArrayList<String> getImageUrls();

    public abstract void parseExtra(JSONObject json);

    public abstract ArrayList<String> getTextItems();

    /**
     * With a null entry or null JSON nothing is parsed and both fields stay null; otherwise
     * parseExtra runs inside this constructor, before subclass field initializers have run.
     */
    public ResourceItem(ResourceEntry resource, JSONObject json) {
        if (resource == null || json == null) {
            return;
        }
        this.resource = resource;
        loadFromJson(json);
    }

    public final void loadFromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // Without a parser instance the thumbnail stays unset and parseExtra is not called.
        ImageConfigParser imageConfigParser = ImageConfigParser.getInstance();
        if (imageConfigParser != null) {
            imageConfigParser.getString(json, "rsc_title");
            imageConfigParser.getString(json, "rsc_content");
            this.thumbUrl = imageConfigParser.getNestedString(json, "rsc_thumb");
            parseExtra(json);
        }
    }

    public final String getThumbPath() {
        if (!TextUtils.isEmpty(this.thumbUrl)) {
            return ResourcePathResolver.getInstance().getLocalPath(this.resource.getId(), "rsc_thumb", this.thumbUrl);
        }
        return null;
    }
}
