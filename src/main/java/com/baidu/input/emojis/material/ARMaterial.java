package com.baidu.input.emojis.material;

import java.util.ArrayList;
import java.util.List;

/**
 * One AR emotion material as the server lists it (parsed by gson), plus the download state that
 * the panels keep on it while it is fetched.
 */
public class ARMaterial {
    public int id;
    public int type;
    /** How the material is shown live (face, background, ...); the panels switch on it. */
    public int liveType;
    /** 1 plain, 3 music and the like; the adapter picks the cell style from it. */
    public int materialType;
    public String tip;
    public int tipLayout;
    public List<Integer> musicIds = new ArrayList<>();
    public int musicType;
    public int iconVersion;
    public int encodeMode;
    public String actionHint;
    public String iconUrl;
    public String fileUrl;
    /** Ids of the categories the material is listed in. */
    public List<Integer> categoryIds = new ArrayList<>();

    public transient boolean downloading;
    public transient boolean downloaded;
    public transient boolean switching;
    public transient int progress;
    public transient int downloadTotal = 100;
    public transient boolean musicFlag;

    public int getId() {
        return id;
    }

    public int getMaterialId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getTip() {
        return tip;
    }

    public int getTipLayout() {
        return tipLayout;
    }

    public List<Integer> getMusicIds() {
        return musicIds;
    }

    public int getMusicType() {
        return musicType;
    }

    public int getIconVersion() {
        return iconVersion;
    }

    public int getEncodeMode() {
        return encodeMode;
    }

    public String getActionHint() {
        return actionHint;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /** Key under which the material's files and preview frames are cached: id and version. */
    public String getCacheKey() {
        return id + "_" + iconVersion;
    }

    public boolean belongsToCategory(int categoryId) {
        return categoryIds != null && categoryIds.contains(categoryId);
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isSwitching() {
        return switching;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** Progress still to go, out of {@link #downloadTotal}. */
    public int getDownloadRemaining() {
        return Math.max(0, downloadTotal - progress);
    }

    public boolean hasMusic() {
        return musicFlag;
    }

    public void setMusicFlag(boolean musicFlag) {
        this.musicFlag = musicFlag;
    }
}
