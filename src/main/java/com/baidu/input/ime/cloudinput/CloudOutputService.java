package com.baidu.input.ime.cloudinput;

import java.nio.charset.StandardCharsets;

/**
 * One cloud service result shown in the suggestion bar: its type, the word shown, the picture or
 * content it links to, the local cache paths of its images and, for ads, the ad style.
 */
public class CloudOutputService {
    /** Service type as the core reports it, e.g. 4 picture, 7 content, 11 ad, 12 card. */
    public int type;
    /** Unique id of the service, used for counting clicks and shows. */
    public int id;
    /** Text shown for the service. */
    public String word;
    /** Remote image of the service, or null. */
    public String imageUrl;
    /** Local cache file of {@link #imageUrl}, or null. */
    public String cachePath;
    /** Content (link) of the service, or null. */
    public String contentUrl;
    /** Extra local data, e.g. the cached tip image of an ad. */
    public String data;
    /** Stretch area of a picture service: left, right, top, bottom; or null. */
    public int[] scaleRect;
    public boolean hasContentUrl;
    public boolean containsSugCard;
    /** Whether the service comes from the associate (lian xiang) list. */
    public boolean isInAssociate;
    public boolean isCloudServiceLian;
    /** Ad style object of an ad service (plain or WM style), or null. */
    public Object sugAdStyle;

    public void set_service_type(int serviceType) {
        this.type = serviceType;
    }

    public void set_uni(String uni) {
        this.word = uni;
    }

    /** Sets the image URL from its UTF-8 bytes; null or empty clears it. */
    public void set_img_url(byte[] url) {
        this.imageUrl = url == null || url.length == 0 ? null : new String(url, StandardCharsets.UTF_8);
    }

    /** Sets the content (link) of the service. */
    public void set_img(String content) {
        this.contentUrl = content;
    }

    public Object getSugAdStyle() {
        return sugAdStyle;
    }

    public void setSugAdStyle(Object sugAdStyle) {
        this.sugAdStyle = sugAdStyle;
    }
}
