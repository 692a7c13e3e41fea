/*
 * Holds one emoticon entry for Gson, with id, name, icon URL and sound config mapped from JSON
 * keys of the same names. placeholderRes and enabled carry no SerializedName, and the constructor
 * starts them as disabled with a loading placeholder drawable.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class EmoticonItem {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("iconUrl")
    public String iconUrl;
    public int placeholderRes;
    @SerializedName("soundConfig")
    public Marker6 soundConfig;
    public boolean enabled;

    /**
     * Gson uses this no-argument constructor when one is present, so parsed items keep these
     * defaults unless the JSON supplies those fields.
     */
    public EmoticonItem() {
        this.enabled = false;
        this.placeholderRes = DrawableResources2.loading_bg_big_ai;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPlaceholderRes() {
        return this.placeholderRes;
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public Marker6 getSoundConfig() {
        return this.soundConfig;
    }

    public void setSoundConfig(Marker6 soundConfig) {
        this.soundConfig = soundConfig;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
