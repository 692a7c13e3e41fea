package com.baidu;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.List;

/**
 * Settings of an AR emoji material, parsed with gson from the "config" json that the server sends
 * with each resource (see {@link ResourceItem2#getConfigData()}).
 */
public class MaterialConfig {
    /** The tag ids of the material. The JSON key is a placeholder (the field name). */
    public List<Integer> tagIds;

    /** Never null: a config without tags gives an empty list. */
    public List<Integer> getTagIds() {
        return tagIds == null ? Collections.emptyList() : tagIds;
    }

    /** Parses a config json (e.g. AREmojiInfo.materialConfig); null or malformed json gives an empty config. */
    public static MaterialConfig from(String json) {
        MaterialConfig config = null;
        if (json != null && !json.isEmpty()) {
            try {
                config = new Gson().fromJson(json, MaterialConfig.class);
            } catch (JsonSyntaxException e) {
                config = null;
            }
        }
        return config == null ? new MaterialConfig() : config;
    }
}
