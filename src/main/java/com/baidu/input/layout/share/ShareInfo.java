package com.baidu.input.layout.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.input.common.share.ShareParam;

/**
 * One share item as the share tasks fill it for a platform: the platform's name ("more", "sms",
 * or the one a task picks), its texts, links and local or remote pictures. It is Parcelable so that
 * an array of them travels in the "common_share_param" extra to the share screen, which reads them
 * back by platform. {@link #toShareParam()} turns it into the ShareParam that a share session sends.
 */
public class ShareInfo implements Parcelable {
    private String platform;
    private String title;
    private String content;
    private String description;
    private String text;
    private String url;
    private String targetUrl;
    private String webUrl;
    private String imageUrl;
    private String imagePath;
    private String thumbPath;
    private String filePath;
    private String animationPath;
    private String miniProgramId;
    private String miniProgramPath;
    /** The channel whose text limits apply ("weibo", "qq", "weixin", "weixincircle"), set apart from the platform. */
    private String shareChannel;

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        platform = in.readString();
        title = in.readString();
        content = in.readString();
        description = in.readString();
        text = in.readString();
        url = in.readString();
        targetUrl = in.readString();
        webUrl = in.readString();
        imageUrl = in.readString();
        imagePath = in.readString();
        thumbPath = in.readString();
        filePath = in.readString();
        animationPath = in.readString();
        miniProgramId = in.readString();
        miniProgramPath = in.readString();
        shareChannel = in.readString();
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(targetUrl);
        dest.writeString(webUrl);
        dest.writeString(imageUrl);
        dest.writeString(imagePath);
        dest.writeString(thumbPath);
        dest.writeString(filePath);
        dest.writeString(animationPath);
        dest.writeString(miniProgramId);
        dest.writeString(miniProgramPath);
        dest.writeString(shareChannel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The same content as a ShareParam: title, description (the content when there is none),
     * text (the content), link, remote picture and the local picture, thumb, animation and file
     * paths. The platform is left for the caller to set, as ShareParam counts platforms by number.
     */
    public ShareParam toShareParam() {
        return new ShareParam()
                .setTitle(title)
                .setDescription(description != null ? description : content)
                .setText(text != null ? text : content)
                .setUrl(webUrl != null && !webUrl.isEmpty() ? webUrl : url)
                .setImage(imageUrl)
                .setImagePath(imagePath)
                .setThumbPath(thumbPath)
                .setAnimationPath(animationPath)
                .setFilePath(filePath);
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** The web page to open, preferred over {@link #getUrl()} where both are set. */
    public String getWebUrl() {
        return webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAnimationPath() {
        return animationPath;
    }

    public void setAnimationPath(String animationPath) {
        this.animationPath = animationPath;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }
}
