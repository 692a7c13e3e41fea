/*
 * Plain Gson bean for one sticker tab: title, tab id, cover image, recommend flag and its list of
 * category beans, with getters, setters and a toString.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON-mapped sticker tab. Keys come from SerializedName, so doutuCoverImg fills coverImg and list fills
 * stickerCategoryList.
 */
public class StickerTabBean {

    /**
     * Gson fills these fields by reflection from the annotated keys, so parsing does not go
     * through the setters.
     */
    @SerializedName("isRecommend")
    public boolean isRecommend;
    @SerializedName("title")
    public String title;
    @SerializedName("tabId")
    public String tabId;
    @SerializedName("doutuCoverImg")
    public String coverImg;
    @SerializedName("list")
    public List<StickerCategoryBean> stickerCategoryList;

    public void setRecommend(boolean z) {
        this.isRecommend = z;
    }

    public List<StickerCategoryBean> getStickerCategoryList() {
        return this.stickerCategoryList;
    }

    public void setTabId(String str) {
        this.tabId = str;
    }

    public String getTabId() {
        return this.tabId;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isRecommend() {
        return this.isRecommend;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(137800);
        // The labels are doutuCoverImg for coverImg and stickerCategoryBeanList for the list; list
        // elements print through their own toString.
        String str = "StickerTabBean{title='" + this.title + '\'' + ", isRecommend=" + this.isRecommend + ", doutuCoverImg='" + this.coverImg + '\'' + ", tabId='" + this.tabId + '\'' + ", stickerCategoryBeanList=" + this.stickerCategoryList + '}';
        AppMethodBeat.o(137800);
        return str;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through the
     * getter.
     */
    public void setStickerCategoryList(List<StickerCategoryBean> list) {
        this.stickerCategoryList = list;
    }

    public String getCoverImg() {
        return this.coverImg;
    }

    public void setCoverImg(String str) {
        this.coverImg = str;
    }
}
