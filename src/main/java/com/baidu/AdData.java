/*
 * Holds one ad parsed from JSON. Each public field carries a @JsonKey that names the key it is
 * filled from, so renaming a field keeps the mapping, while changing a key string changes what
 * gets read. The getters return fields as held, lists included, with no copying or checks; only
 * getFirstImageUrl derives a value. Fields can be read directly or through getters, and two pairs
 * of getters return the same field.
 */
package com.baidu;

import com.baidu.videoads.reward.ssp.model.Video;

import java.util.List;

public class AdData {
    @JsonKey("impId")
    public String impId;
    @JsonKey("title")
    public String title;
    @JsonKey("description")
    public String description;
    @JsonKey("images")
    public List<ImageInfo> images;
    @JsonKey("video")
    public Video video;
    @JsonKey("width")
    public int width;
    @JsonKey("height")
    public int height;
    @JsonKey("htmlSnippet")
    public String htmlSnippet;
    @JsonKey("icons")
    public List<ImageInfo> icons;
    /**
     * Key spellings differ from field names here and below (landingURL to landingUrl, deeplinkURL
     * to deeplinkUrl, landingURLType to landingUrlType); the annotation, not the field name,
     * decides the match.
     */
    @JsonKey("landingURL")
    public String landingUrl;
    @JsonKey("deeplinkURL")
    public String deeplinkUrl;
    @JsonKey("clickPosition")
    public int clickPosition;
    @JsonKey("videoMacro")
    public int videoMacro;
    @JsonKey("creativeType")
    public int creativeType;
    @JsonKey("interactionType")
    public int interactionType;
    @JsonKey("packageName")
    public String packageName;
    @JsonKey("packageAppMd5")
    public String packageAppMd5;
    @JsonKey("packageAppName")
    public String packageAppName;
    /**
     * App size is kept as text, as are the version and score, so no unit or number parsing happens
     * here.
     */
    @JsonKey("packageAppSize")
    public String packageAppSize;
    @JsonKey("packageAppVer")
    public String packageAppVer;
    @JsonKey("packageAppScore")
    public String packageAppScore;
    @JsonKey("tracks")
    public List<Track> tracks;
    @JsonKey("source")
    public String source;
    @JsonKey("brand")
    public String brand;
    @JsonKey("adLogoTxt")
    public String adLogoTxt;
    @JsonKey("adLogoImg")
    public String adLogoImg;
    @JsonKey("pid")
    public String pid;
    @JsonKey("landingURLType")
    public int landingUrlType;
    // 是否全屏点击
    @JsonKey("isFullScreenClick")
    public int isFullScreenClick;
	/**
	 * Read from JSON like the other fields, but left out of toString.
	 */
	@JsonKey("adActionImg")
	public String adActionImg;

    /**
     * Returns the same field as getDeeplinkUrl; either spelling can be called.
     */
    public String getDeepLinkUrl() {
        return deeplinkUrl;
    }

    /** How the progress macros of the play tracks are filled (videoMacro): 1 fills them. */
    public int getProgressMacroType() {
        // Same value as getVideoMacro.
        return videoMacro;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Gives the URL of the first image only, or null when the list is null or empty; for images
     * [A, B] it returns A's URL.
     */
    public String getFirstImageUrl() {
        if (images == null || images.isEmpty()) {
            return null;
        }
        return images.get(0).getUrl();
    }

    public List<ImageInfo> getIcons() {
        return icons;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getLandingUrlType() {
        return landingUrlType;
    }

    public String getPackageAppName() {
        return packageAppName;
    }

    public String getPackageAppScore() {
        return packageAppScore;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public Video getVideo() {
        return video;
    }

    public int getVideoMacro() {
        return videoMacro;
    }

    @Override
    public String toString() {
        // Lists every field except adActionImg, using JSON key spellings such as landingURL.
        // isFullScreenClick is printed inside quotes even though it is an int, so 1 shows as '1'.
        // Lists and video print through their own toString.
        return "Ad{impId='" + impId + '\'' + ", title='" + title + '\'' + ", description='" + description + '\''
                + ", images=" + images + ", video=" + video + ", width=" + width + ", height=" + height + ", htmlSnippet='" + htmlSnippet
                + '\'' + ", icons=" + icons + ", landingURL='" + landingUrl + '\'' + ", deeplinkURL='" + deeplinkUrl + '\''
                + ", clickPosition=" + clickPosition + ", videoMacro=" + videoMacro + ", creativeType=" + creativeType + ", interactionType="
                + interactionType + ", packageName='" + packageName + '\'' + ", packageAppMd5='" + packageAppMd5 + '\'' + ", packageAppName='" + packageAppName
                + '\'' + ", packageAppSize='" + packageAppSize + '\'' + ", packageAppVer='" + packageAppVer + '\'' + ", tracks=" + tracks
                + ", source='" + source + '\'' + ", brand='" + brand + '\'' + ", adLogoTxt='" + adLogoTxt + '\'' + ", adLogoImg='"
                + adLogoImg + '\'' + ", pid='" + pid + '\'' + ", isFullScreenClick='" + isFullScreenClick + '\'' + '}';
    }

}
