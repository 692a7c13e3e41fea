/*
 * A CardItem whose parseExtra fills content, version, size and an image list from rsc_ keys of the
 * JSON. The getters read those fields back, and picture URLs, icon URLs and the action are all
 * null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description : 资源信息
 */
public class ResourceInfo extends CardItem {
    public long size;
    public String version;
    public String[] images;

    /**
     * @param adInfo ad info 广告信息
     * @param json   json
     */
    public ResourceInfo(AdInfo2 adInfo, JSONObject json) {
        super(adInfo, json);
    }

    @Override
    public void parseExtra(JSONObject jsonObject) {
        AppMethodBeat.i(150418);
        JsonFieldReader reader = JsonFieldReader.getInstance();
        // With a null object or no reader instance, all four fields keep their previous values.
        if (jsonObject != null && reader != null) {
            // content is inherited from CardItem, and this overwrites it.
            content = reader.getString(jsonObject, "rsc_content");
            version = reader.getString(jsonObject, "rsc_version");
            size = reader.getLong(jsonObject, "rsc_size");
            images = reader.getStringArray(jsonObject, "rsc_image");
        }
        AppMethodBeat.o(150418);
    }

    @Override
    public ArrayList<String> getPictureUrls() {
        // Returns null rather than an empty list, so callers must check for it.
        return null;
    }

    @Override
    public ArrayList<String> getIconUrls() {
        return null;
    }

    @Override
    public CardAction getAction() {
        return null;
    }

    public long getSize() {
        return size;
    }

    /**
     * Get first image
     *
     * @return first image
     */
    public String getFirstImage() {
        // Returns null when images is null or empty. getSecondImage below needs at least two
        // entries.
        if (images != null && images.length > 0) {
            return images[0];
        }
        return null;
    }

    /**
     * Get second image
     *
     * @return second image
     */
    public String getSecondImage() {
        if (images != null && images.length > 1) {
            return images[1];
        }
        return null;
    }

    public String getVersion() {
        return version;
    }
}
