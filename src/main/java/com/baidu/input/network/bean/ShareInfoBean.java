/*
 * Gson model of one share entry: a name and a nested ContentBean holding texts, links and images,
 * plus a ShareResultRectInfo read from share_pic_paste_position. Top fields and the plain
 * ContentBean fields use their own names as keys, and snake_case keys are mapped to camelCase
 * fields. The getters and setters only read and write the public fields, so direct access and
 * accessor calls see the same state.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 皮肤详情：分享的时候的content内容
 */
public class ShareInfoBean {
    public String name;

    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Missing keys leave fields null. resultRectInfo stays null when share_pic_paste_position is
     * absent, so callers must check it before reading sizes from it.
     */
    public static class ContentBean {
        public String image;
        public String thumb;
        public String title;
        public String description;
        public String url;
        /**
         * video_url, share_pic, share_bg_pic and share_qrcode map to the camelCase fields here and
         * below.
         */
        @SerializedName("video_url")
        public String videoUrl;
        @SerializedName("share_pic")
        public String sharePic;
        @SerializedName("share_bg_pic")
        public String shareBgPic;
        @SerializedName("share_qrcode")
        public String shareQrcode;
        /**
         * This nested JSON object is parsed into ShareResultRectInfo with that class's own key
         * mapping.
         */
        @SerializedName("share_pic_paste_position")
        public ShareResultRectInfo resultRectInfo;

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public ShareResultRectInfo getResultRectInfo() {
            return resultRectInfo;
        }

        public String getShareBgPic() {
            return shareBgPic;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareQrcode() {
            return shareQrcode;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setResultRectInfo(ShareResultRectInfo resultRectInfo) {
            this.resultRectInfo = resultRectInfo;
        }

        public void setShareBgPic(String shareBgPic) {
            this.shareBgPic = shareBgPic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public void setShareQrcode(String shareQrcode) {
            this.shareQrcode = shareQrcode;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
