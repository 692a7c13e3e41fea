package com.baidu;

import android.graphics.Bitmap;

/**
 * The material of a native (self-rendered) ad as its SDK gives it: title, picture, description,
 * icon, source, the ad logo, and whether a click downloads an app. Each native ad fills one and
 * hands it to {@link AdLoadRequest#onAdEvent}.
 */
public class AdDataBuilder {
    private String title;
    private String imageUrl;
    private String description;
    private String iconUrl;
    private String source;
    private String appName;
    private Bitmap adLogo;
    private boolean download;
    private boolean downloadApp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAdLogo(Bitmap adLogo) {
        this.adLogo = adLogo;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setDownloadApp(boolean downloadApp) {
        this.downloadApp = downloadApp;
    }
}
