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

    /** The materials the emoji was made with (a face-driven one and the live photo's, when combined). */
    public List<MaterialSelectItem> items;
    /** Whether the emoji was made with two materials at once (face-driven and live photo). */
    public boolean combined;

    public List<MaterialSelectItem> getItems() {
        return items == null ? Collections.emptyList() : items;
    }

    public boolean isCombined() {
        return combined;
    }

    /** Parses a config json to make an emoji again; null when it names no material or can't be read. */
    public static MaterialConfig parse(String json) {
        MaterialConfig config = from(json);
        return config.getItems().isEmpty() ? null : config;
    }

    /** One material of the config: its type (1 face-driven, 2 live photo) and its id. */
    public static class MaterialSelectItem {
        public int type;
        public int materialId;

        public int getType() {
            return type;
        }

        public int getMaterialId() {
            return materialId;
        }
    }
}
