package com.baidu.input.cocomodule.skin;

/**
 * One skin installed on the device, as the skin service reports it: its token and name, kind and
 * install state, and where its package, resources and thumbnail lie.
 */
public class InstalledSkinInfo {
    /**
     * Identifier of the skin.
     */
    private String token;

    /**
     * Display name.
     */
    private String name;

    /**
     * Kind of skin (built-in, downloaded, DIY ...).
     */
    private int type;

    /**
     * Install state code.
     */
    private int state;

    /**
     * Path of the skin package file.
     */
    private String filePath;

    /**
     * Folder or file of the unpacked resources.
     */
    private String resourcePath;

    /**
     * Path of the preview image.
     */
    private String thumbnailPath;

    /**
     * Install path of the skin.
     */
    private String path;

    /**
     * "1" for a DIY skin, "0" otherwise.
     */
    private String diyFlag;

    /**
     * True for a skin that the user made or imported.
     */
    private boolean custom;

    /**
     * Numeric theme id, 0 when unknown.
     */
    private int themeId;

    /**
     * Description text.
     */
    private String description;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getResourcePath() {
        return this.resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDiyFlag() {
        return this.diyFlag;
    }

    public void setDiyFlag(String diyFlag) {
        this.diyFlag = diyFlag;
    }

    public boolean isCustom() {
        return this.custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public int getThemeId() {
        return this.themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The skin's version, author, install time, size of its file, and its dark and member marks. */
    private String version;
    private String author;
    private long installTime;
    private int fileSize;
    private boolean darkMode;
    private boolean vip;

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getInstallTime() {
        return this.installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isDarkMode() {
        return this.darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public boolean isVip() {
        return this.vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
