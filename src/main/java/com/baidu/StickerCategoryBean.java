/*
 * Holds one sticker category as mapped by Gson: title, id, tab id, item and view types, a
 * recommend flag and its list of StickerBean items. It also carries isFirstLine and originalTitle,
 * neither of which has a SerializedName annotation. Gson assigns fields directly, so parsing a
 * title leaves originalTitle untouched; only setTitle keeps the two in step. copy makes a shallow
 * clone that shares the sticker list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion2.StickerBean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StickerCategoryBean {
    @SerializedName("title")
    public String title;

    @SerializedName("itemType")
    public int itemType;

    @SerializedName("id")
    public String id;

    @SerializedName("isRecommend")
    public boolean isRecommend;

    @SerializedName("viewType")
    public int viewType;

    @SerializedName("tabId")
    public String tabId;

    @SerializedName("list")
    public List<StickerBean> stickerBeans;

    public boolean isFirstLine;

    /**
     * setTitle assigns this as well, but a direct write to title leaves it unchanged, so the two
     * can differ, for example after setOriginalTitle.
     */
    public String originalTitle;

    public void setFirstLine(boolean isFirstLine) {
        this.isFirstLine = isFirstLine;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * After setTitle("A"), both title and originalTitle are "A".
     */
    public void setTitle(String title) {
        this.title = title;
        originalTitle = this.title;
    }

    public List<StickerBean> getStickerBeans() {
        return stickerBeans;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isFirstLine() {
        return isFirstLine;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    /**
     * id and originalTitle are left out of the text.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(125885);
        StringBuilder sb = new StringBuilder();
        sb.append("StickerCategoryBean{");
        sb.append("title='").append(title).append('\'');
        sb.append(", itemType=").append(itemType);
        sb.append(", isRecommend=").append(isRecommend);
        sb.append(", viewType=").append(viewType);
        sb.append(", tabId='").append(tabId).append('\'');
        sb.append(", stickerBeans=").append(stickerBeans);
        sb.append(", isFirstLine=").append(isFirstLine);
        sb.append('}');
        String obj = sb.toString();
        AppMethodBeat.o(125885);
        return obj;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setStickerBeans(List<StickerBean> stickerBeans) {
        this.stickerBeans = stickerBeans;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public StickerCategoryBean copy() {
        AppMethodBeat.i(125907);
        StickerCategoryBean bean = new StickerCategoryBean();
        bean.id = id;
        bean.title = title;
        bean.itemType = itemType;
        bean.isRecommend = isRecommend;
        bean.viewType = viewType;
        bean.tabId = tabId;
        // The list is shared rather than duplicated, so adding a sticker through one copy shows in
        // the other.
        bean.stickerBeans = stickerBeans;
        bean.isFirstLine = isFirstLine;
        bean.originalTitle = this.originalTitle;
        AppMethodBeat.o(125907);
        return bean;
    }
}
