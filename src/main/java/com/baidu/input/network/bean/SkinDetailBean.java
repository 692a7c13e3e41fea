/*
 * Gson model for a skin's detail: ids, texts, counters, share settings, flags, and lists of
 * ImageInfo, TagInfo and ShareInfoBean entries. Snake_case keys are mapped to camelCase fields.
 * Fields without an annotation, such as imageInfos and tagInfos, are read under their own names.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SkinDetailBean {
    public String id;
    public String title;
    public String contentText;
    @SerializedName("detail_show_diy_type")
    public String detailShowDiyType;
    @SerializedName("single_preview_show_type")
    public String previewShowType;
    @SerializedName("first_recommend")
    public String firstRecommend;
    @SerializedName("first_recommend_background")
    public String firstRecommendBackground;
    /**
     * Values such as isLock and viewNumber arrive as strings, while downloadNumber and praise are
     * ints.
     */
    public String isLock;
    public String achievement;
    public String author;
    @SerializedName("download_number")
    public int downloadNumber;
    public String token;
    public int praise;
    public String summary;
    public String remarks;
    public String viewNumber;
    @SerializedName("online_time")
    public String onlineTime;
    @SerializedName("share_text")
    public String shareText;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("share_type")
    public int shareType;
    @SerializedName("skin_type")
    public int skinType;
    public int type;
    /**
     * 开启静默升级标志位
     */
    @SerializedName("silent_up")
    public int silentUp;
    public List<ImageInfo> imageInfos;
    public List<TagInfo> tagInfos;
    /**
     * The share_info array becomes a list of ShareInfoBean, and the field is null when the key is
     * absent.
     */
    @SerializedName("share_info")
    public List<ShareInfoBean> platformInfos;

}
