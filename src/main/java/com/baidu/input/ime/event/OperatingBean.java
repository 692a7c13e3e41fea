package com.baidu.input.ime.event;

import java.util.ArrayList;

/**
 * One operating (运营) item from the server: a logo or page entry with its title, icon, target,
 * time window, display limits and the skins it applies to. Type 1 is a logo-menu entry, type 2 a
 * page entry.
 */
public class OperatingBean {

    /** The nine-patch chunk of an icon: image size, stretch ranges and padding. */
    public static class Chunk {
        public int imageWidth;
        public int imageHeight;
        public int x1;
        public int x2;
        public int y1;
        public int y2;
        public int w;
        public int h;

        /** Whether the chunk describes a real image (positive size, ordered ranges). */
        public boolean isValid() {
            return imageWidth > 0 && imageHeight > 0 && x1 <= x2 && y1 <= y2;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }
    }

    private int id;
    private int type;
    private String title;
    private String label;
    private String iconUrl;
    private String imageUrl;
    private String targetUrl;
    private int actionType;
    private int pageId;
    private long[] showTimes;
    private long startTime;
    private long endTime;
    private int showCount;
    private int priority;
    private String packageName;
    private String version;
    private String iconPath;
    private String logoPath;
    private int status;
    private String extra;
    private String statsKey;
    private boolean downloaded;
    private Chunk chunk;
    private ArrayList<String> tokens;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public long[] getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(long[] showTimes) {
        this.showTimes = showTimes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getStatsKey() {
        return statsKey;
    }

    public void setStatsKey(String statsKey) {
        this.statsKey = statsKey;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public void setChunk(Chunk chunk) {
        this.chunk = chunk;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    public void setTokens(ArrayList<String> tokens) {
        this.tokens = tokens;
    }
}
