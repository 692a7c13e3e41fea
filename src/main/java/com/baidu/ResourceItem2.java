/*
 * Holds one resource entry as mapped from JSON by Gson, with each field bound to a snake_case key
 * through SerializedName. Besides plain getters, it decodes the embedded config string into a
 * MaterialConfig, maps the numeric resource type to a display type, and turns the hide and delete
 * codes into booleans. The selected flag is UI state only; being transient, it is neither read nor
 * written by Gson.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class ResourceItem2 {
    @SerializedName("id")
    public long id;

    @SerializedName("resource_type")
    public int resourceType;

    @SerializedName("cover_url")
    public String coverUrl;

    @SerializedName("cover_gif_url")
    public String coverGifUrl;

    @SerializedName("file_url")
    public String fileUrl;

    @SerializedName("username")
    public String username;

    @SerializedName("create_time")
    public long createTime;

    /**
     * Raw JSON text, decoded again on each call to getConfigData.
     */
    @SerializedName("config")
    public String config;

    @SerializedName("is_del")
    public int delState;

    @SerializedName("is_hide")
    public int isHide;

    @SerializedName("praise")
    public int praise;

    @SerializedName("res_from")
    public int resFrom;

    /**
     * Transient, so Gson skips it and it keeps its false default after deserialisation.
     */
    public transient boolean selected = false;

    public ResourceItem2() {
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCoverGifUrl() {
        return coverGifUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getId() {
        return id;
    }

    public MaterialConfig getConfigData() {
        AppMethodBeat.i(134699);
        MaterialConfig configData = null;
        // Parses afresh on every call; malformed text yields null, with the exception logged only
        // in debug builds.
        try {
            configData = (MaterialConfig) new Gson().fromJson(config,
                new TypeToken<MaterialConfig>() {
                }.getType());
        } catch (JsonSyntaxException e) {
            if (DebugFlags2.isDebug) {
                Logger11.logException(e);
            }
        }
        AppMethodBeat.o(134699);
        return configData;
    }

    public int getPraise() {
        return praise;
    }

    public int getResFrom() {
        return resFrom;
    }

    /**
     * 获取资源类型对应的显示类型
     */
    public int getTypeLabel() {
        // Any type other than 1 or 2, including unknown codes, falls through to the private
        // display type; for example, 7 maps the same as 3.
        switch (resourceType) {
            case 1:
                return AREmojiInfo.TYPE_SUB_TITLE;
            case 2:
                return AREmojiInfo.TYPE_EMOJI_NORMAL;
            default:
            case 3:
                return AREmojiInfo.TYPE_PRIVATE;
        }
    }

    public String getUsername() {
        return username;
    }

    public boolean isHidden() {
        // Only the exact value 1 counts as hidden; every other code reads as visible.
        return isHide == 1;
    }

    public boolean isNotDeleted() {
        // Only the code 3 counts as deleted; every other value, including 0, reads as not deleted.
        return delState != 3;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(134701);
        // Prints only four fields; a null URL shows as the text null.
        String sb = ("id: " + id)
            + " type: " + resourceType
            + " fileUrl: " + fileUrl
            + " coverUrl: " + coverUrl;
        AppMethodBeat.o(134701);
        return sb;
    }
}
