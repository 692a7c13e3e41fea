/*
 * Holds ad request fields that Gson maps to and from JSON under the keys in the @SerializedName
 * annotations. Callers can fill the fields directly or through the setters, which write the same
 * public fields.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class AdRequestParams {
    @SerializedName("impId")
    public String impId;
    @SerializedName("pid")
    public String pid;
    @SerializedName("slotId")
    public String slotId;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("type")
    public int type;
    /**
     * page, splash and instl have no setter, so callers can only set them directly on the public
     * fields or through Gson.
     */
    @SerializedName("page")
    public int page;
    @SerializedName("splash")
    public int splash;
    @SerializedName("instl")
    public int instl;

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return this.slotId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
