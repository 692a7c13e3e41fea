package com.baidu.input.ime.font;

/**
 * A font that the keyboard can draw with: its shop identity (font id, token, type, version), its
 * display name, where its preview art and download live, and the local file it was installed to.
 * Font repositories keep these; the shop copies them into its local font records.
 */
public class FontInfo {
    /** Local record id, null until the font is stored. */
    private Long mId;
    /** When the font was installed, in milliseconds. */
    private long createTime;
    private int fontId;
    private int type;
    private long version;
    private String size;
    private String name;
    private String thumbUrl;
    private String previewUrl;
    private String url;
    private String filePath;
    /** The font's unique key, also used as the key it is stored under. */
    private String token;

    public Long getMId() {
        return mId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFontId() {
        return fontId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
