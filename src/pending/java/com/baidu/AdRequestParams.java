package com.baidu;

public class AdRequestParams {
    @SerializedKey("impId")
    public String impId;
    @SerializedKey("pid")
    public String pid;
    @SerializedKey("slotId")
    public String slotId;
    @SerializedKey("width")
    public int width;
    @SerializedKey("height")
    public int height;
    @SerializedKey("type")
    public int type;
    @SerializedKey("page")
    public int page;
    @SerializedKey("splash")
    public int splash;
    @SerializedKey("instl")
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
