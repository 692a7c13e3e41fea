/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptCoreCandInfo
 * (the engine library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One candidate of the engine's candidate list: its text and its type. The engine fills it in
 * through {@link #setData(String, int)}.
 */
public class IptCoreCandInfo {
    /** A plain candidate: the text as typed or as looked up. */
    public static final int CAND_TYPE_NORMAL = 0;

    public String uni;
    public int candType;

    /** Called by the engine to fill the candidate. */
    public void setData(String uni, int candType) {
        this.uni = uni;
        this.candType = candType;
    }

    /** The candidate's text. */
    public String uni() {
        return uni;
    }

    /** The candidate's type, {@link #CAND_TYPE_NORMAL} for plain text. */
    public int candType() {
        return candType;
    }

    @Override
    public String toString() {
        return "IptCoreCandInfo{" + uni + "," + candType + '}';
    }

    /**
     * How the engine styles a common trigger word: the kind of trigger, the word it reacts to and
     * the colours the candidate bar draws it in.
     */
    public static class CommonTriggerWordStyle {
        /** The kind of trigger, as the engine numbers it. */
        public int triggerType;
        /** The word that triggers, or null. */
        public String triggerWord;
        /** First (or only) background colour of the word, ARGB. */
        public int bgColor1;
        /** Second background colour, ARGB: the end of a left-to-right gradient from bgColor1. */
        public int bgColor2;
        /** Colour of the word's text, ARGB. */
        public int wordColor;
    }

    /**
     * The ad that the engine attaches to a cloud suggestion (a "wm sug" ad); compared by identity
     * here, as the engine hands out one object per ad.
     */
    public static class WmSugAdInfo {
        /** Ad place (slot) id that the ad is requested for. */
        public String placeId;
        /** Whether the slot may be served by the Wm ad source. */
        public boolean isFromWm;
        /** Whether the slot may be served by the engine's own (Csj) ad source. */
        public boolean isFromCsj;
        /** Whether the ad is an "act" (app activation) ad. */
        public boolean isAct;
        /** Whether the ad may activate (open) the app. */
        public boolean allowAct;
        /** Whether the ad may go through an app market channel. */
        public boolean allowChannel;
        /** Whether the ad content has been loaded. */
        public boolean isAdLoaded;
        /** Package of the app that the ad promotes. */
        public String appPackage;
    }

    /** Id of the cloud service that the suggestion comes from. */
    public int uid;
    /** Flag bits of the candidate, as the engine sets them. */
    public int flag;
    /** Address of the suggestion's picture, or null. */
    public String imgUrl;
    /** Content (link) of the suggestion's service, or null. */
    public String serviceContent;
    /** Part of the picture to show, or null for all of it. */
    public android.graphics.Rect imgRect;
    /** True if a suggestion card comes with the suggestion. */
    public boolean containsSugCard;

    public int uid() {
        return uid;
    }

    /** Type of the cloud service that the suggestion comes from (as the engine sets it). */
    public int serviceType;

    public int serviceType() {
        return serviceType;
    }

    public int flag() {
        return flag;
    }

    public String imgUrl() {
        return imgUrl;
    }

    public String serviceContent() {
        return serviceContent;
    }

    public android.graphics.Rect imgRect() {
        return imgRect;
    }

    public boolean isContainsSugCard() {
        return containsSugCard;
    }

    /** The ad style of a cloud suggestion, or null when the candidate carries no ad. */
    public SugAdStyle sugAdStyle;
    /** The "wm sug" ad of a cloud suggestion, or null. */
    public WmSugAdInfo wmSugAdInfo;

    public SugAdStyle getSugAdStyle() {
        return sugAdStyle;
    }

    public WmSugAdInfo getWmSugAdInfo() {
        return wmSugAdInfo;
    }

    /**
     * How the engine shows the ad of a cloud suggestion: its tip picture or icon, the kind of
     * action a click on it takes and the ad's global id (set after fetching, from the platform).
     */
    public static class SugAdStyle {
        /** Address of the tip picture, or empty. */
        public String tipImgUrl;
        /** Address of the tip icon, used when there is no tip picture. */
        public String tipIconUrl;
        /** The kind of action a click on the ad takes, as the engine numbers it. */
        public int adActionType;
        /** The ad's global id, for the statistics. */
        public String globalId;
    }

    /**
     * One pinyin correction that the engine made in a candidate: the position (index of the last
     * character before the corrected part) and the corrected pinyin.
     */
    public static class CorrectPinyinInfo {
        public int position = -1;
        public String pinyin;
    }

    /** The candidate's pinyin, or null. */
    public String pinyin;
    /** The pinyin corrections of the candidate, or null when none were made. */
    public CorrectPinyinInfo[] correctPinyin;
    /** True if the candidate is an association (lian xiang) candidate. */
    public boolean lian;
    /** True if the candidate's link icon takes the key colour. */
    public boolean needLinkIconColor;
    /** Id of the item that the trigger word opens. */
    public int triggerItemId;
    /** Tab and show type of the cloud trigger, as the engine numbers them. */
    public int cloudTriggerTabId;
    public int cloudTriggerShowType;
    /** The cloud trigger word and its intent id, or null. */
    public String cloudTriggerWord;
    public String cloudTriggerIntentId;
    /** The common trigger word style, or null. */
    public CommonTriggerWordStyle commonTriggerWordStyle;

    public String pinyin() {
        return pinyin;
    }

    public CorrectPinyinInfo[] correctPinyin() {
        return correctPinyin;
    }

    public boolean isLian() {
        return lian;
    }

    public boolean isNeedLinkIconColor() {
        return needLinkIconColor;
    }

    public int getTriggerItemId() {
        return triggerItemId;
    }

    public int getCloudTriggerTabId() {
        return cloudTriggerTabId;
    }

    public int getCloudTriggerShowType() {
        return cloudTriggerShowType;
    }

    public String getCloudTriggerWord() {
        return cloudTriggerWord;
    }

    public String getCloudTriggerIntentId() {
        return cloudTriggerIntentId;
    }

    public CommonTriggerWordStyle getCommonTriggerWordStyle() {
        return commonTriggerWordStyle;
    }
}
