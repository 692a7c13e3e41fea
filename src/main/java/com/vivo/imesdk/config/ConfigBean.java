/*
 * Holds the runtime configuration: whitelisted packages, frame and regex filters, delays, refresh
 * intervals, a forbid switch and the bubble remove limit. A new instance carries the defaults from
 * ConfigUtil. ConfigUtil.parseFromJSON fills one from server JSON, and parse2JSON turns one back
 * into JSON.
 */
package com.vivo.imesdk.config;

import java.util.List;

/**
 * Every field starts from a default, so an instance built with new ConfigBean(), as ConfigManager
 * does when nothing is stored, works without any setter call. whiteApps gets a new two-entry list
 * per instance, while the frame and regex lists start as null.
 */
public class ConfigBean {
    /**
     * 白名单包名
     */
    private List<String> whiteApps = ConfigUtil.getDefaultWhiteApps();

    /**
     * 根据帧来过滤，过滤不请求
     */
    private List<Integer> filterFrames = null;

    /**
     * 根据帧来延迟，延迟一段时间再请求
     */
    private List<Integer> delayFrames = null;

    /**
     * 延迟时间(单位毫秒)
     */
    private long delayTime = ConfigUtil.DEFAULT_DELAY_TIME;

    /**
     * 过滤的正则表达式
     */
    private List<String> filterRegex = null;

    /**
     * 配置更新间隔
     */
    private long updateInterval = ConfigUtil.DEFAULT_UPDATE_TIME;

    /**
     * 定位更新间隔
     */
    private long locateInterval = ConfigUtil.DEF_LOCATE_INTERNAL;

    /**
     * rgc 更新间隔
     */
    private long rgcInterval = ConfigUtil.DEF_RGC_INTERNAL;
    /**
     * 禁用该功能
     */
    private boolean forbid = false;
    /**
     * 泡泡被点击去掉的最大次数
     */
    private int maxRemoveTimes = ConfigUtil.DEF_MAX_REMOVE_TIMES;

    public List<String> getWhiteApps() {
        return whiteApps;
    }

    /**
     * Stores the given list itself; passing null here makes getWhiteList return null.
     */
    public void setWhiteApps(List<String> whiteApps) {
        this.whiteApps = whiteApps;
    }

    public List<Integer> getFilterFrames() {
        return filterFrames;
    }

    public void setFilterFrames(List<Integer> filterFrames) {
        this.filterFrames = filterFrames;
    }

    public List<Integer> getDelayFrames() {
        return delayFrames;
    }

    public void setDelayFrames(List<Integer> delayFrames) {
        this.delayFrames = delayFrames;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Returns the same field as getFilterRegex; shouldFilter and parse2JSON call this one.
     */
    public List<String> getfilterRegex() {
        return filterRegex;
    }

    public void setFilterRegex(List<String> filterRegex) {
        this.filterRegex = filterRegex;
    }

    public long getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(long updateInterval) {
        this.updateInterval = updateInterval;
    }

    /**
     * Defaults to false here, while parseFromJSON uses true when the forbid key is missing from
     * the JSON.
     */
    public boolean isForbid() {
        return forbid;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }

    public List<String> getFilterRegex() {
        return filterRegex;
    }

    public long getLocateInterval() {
        return locateInterval;
    }

    public void setLocateInterval(long locateInterval) {
        this.locateInterval = locateInterval;
    }

    public long getRgcInterval() {
        return rgcInterval;
    }

    public void setRgcInterval(long rgcInterval) {
        this.rgcInterval = rgcInterval;
    }

    /**
     * Read by getMaxBubbleRemoveTimes; defaults to 5.
     */
    public int getMaxRemoveTimes() {
        return maxRemoveTimes;
    }

    public void setMaxRemoveTimes(int maxRemoveTimes) {
        this.maxRemoveTimes = maxRemoveTimes;
    }

    /**
     * Prints all ten fields in declaration order.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "whiteApps=" + whiteApps +
                ", filterFrames=" + filterFrames +
                ", delayFrames=" + delayFrames +
                ", delayTime=" + delayTime +
                ", filterRegex=" + filterRegex +
                ", updateInterval=" + updateInterval +
                ", locateInterval=" + locateInterval +
                ", rgcInterval=" + rgcInterval +
                ", forbid=" + forbid +
                ", maxRemoveTimes=" + maxRemoveTimes +
                '}';
    }
}
