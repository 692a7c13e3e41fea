package com.baidu.input.common.share;

import java.util.List;

/**
 * What to share and where: the destination platform, the kind of content (text, image, music,
 * link, animation, file ...) and its parts. Setters return this so that a share can be built in
 * one chain; ShareHelper and the share dispatchers read it back. It is Serializable so that it can
 * travel in an Intent to the share screen.
 */
public class ShareParam implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int platform;
    private int shareType;
    private int type;
    private int source;
    private int channel;
    private int scene;
    private int contentType;
    private int shareMode;
    private boolean forceFallback;
    private String packageName;
    private String title;
    private String description;
    private String text;
    private String url;
    private String image;
    private String thumb;
    private String imagePath;
    private List<String> imagePaths;
    private String thumbPath;
    private String gifPath;
    private String animationPath;
    private String videoPath;
    private String videoUrl;
    private String musicUrl;
    private String filePath;

    public int getPlatform() {
        return platform;
    }

    public ShareParam setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public int getShareType() {
        return shareType;
    }

    public ShareParam setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public int getType() {
        return type;
    }

    public ShareParam setType(int type) {
        this.type = type;
        return this;
    }

    public int getSource() {
        return source;
    }

    public ShareParam setSource(int source) {
        this.source = source;
        return this;
    }

    public int getChannel() {
        return channel;
    }

    public ShareParam setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public int getScene() {
        return scene;
    }

    public ShareParam setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public int getContentType() {
        return contentType;
    }

    public ShareParam setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public int getShareMode() {
        return shareMode;
    }

    public ShareParam setShareMode(int shareMode) {
        this.shareMode = shareMode;
        return this;
    }

    /** Whether the share must skip the platform SDK and go through the system share sheet. */
    public boolean isForceFallback() {
        return forceFallback;
    }

    public ShareParam setForceFallback(boolean forceFallback) {
        this.forceFallback = forceFallback;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public ShareParam setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareParam setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ShareParam setDescription(String description) {
        this.description = description;
        return this;
    }

    /** The link's summary: its description. */
    public String getSummary() {
        return description;
    }

    public String getText() {
        return text;
    }

    public ShareParam setText(String text) {
        this.text = text;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ShareParam setUrl(String url) {
        this.url = url;
        return this;
    }

    /** The page that a shared link opens: its url. */
    public String getTargetUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public ShareParam setImage(String image) {
        this.image = image;
        return this;
    }

    /** The link's picture: its image. */
    public String getImageUrl() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public ShareParam setThumb(String thumb) {
        this.thumb = thumb;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ShareParam setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public ShareParam setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public ShareParam setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
        return this;
    }

    public String getGifPath() {
        return gifPath;
    }

    public ShareParam setGifPath(String gifPath) {
        this.gifPath = gifPath;
        return this;
    }

    public String getAnimationPath() {
        return animationPath;
    }

    public ShareParam setAnimationPath(String animationPath) {
        this.animationPath = animationPath;
        return this;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public ShareParam setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public ShareParam setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public ShareParam setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public ShareParam setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }
}
