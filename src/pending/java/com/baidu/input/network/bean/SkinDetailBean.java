package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

import java.util.List;

@SuppressWarnings("unused")
public class SkinDetailBean {
    public String id;
    public String title;
    public String contentText;
    @MemberAlias("detail_show_diy_type")
    public String detailShowDiyType;
    @MemberAlias("single_preview_show_type")
    public String previewShowType;
    @MemberAlias("first_recommend")
    public String firstRecommend;
    @MemberAlias("first_recommend_background")
    public String firstRecommendBackground;
    /**
     * isLock, achievement and viewNumber are strings here, unlike the int counters downloadNumber
     * and praise.
     */
    public String isLock;
    public String achievement;
    public String author;
    @MemberAlias("download_number")
    public int downloadNumber;
    public String token;
    public int praise;
    public String summary;
    public String remarks;
    public String viewNumber;
    @MemberAlias("online_time")
    public String onlineTime;
    @MemberAlias("share_text")
    public String shareText;
    @MemberAlias("share_url")
    public String shareUrl;
    @MemberAlias("share_type")
    public int shareType;
    @MemberAlias("skin_type")
    public int skinType;
    public int type;
    /**
     * 开启静默升级标志位
     */
    @MemberAlias("silent_up")
    public int silentUp;
    /**
     * Read by field name; these two lists are null when the keys are absent.
     */
    public List<ImageInfo> imageInfos;
    public List<TagInfo> tagInfos;
    /**
     * The JSON key share_info fills this list, with one entry per share target.
     */
    @MemberAlias("share_info")
    public List<ShareInfoBean> platformInfos;

}
