/*
 * Holds one thumbnail entry: a type, an optional bitmap or image url, a title and subtitle, a path
 * with an original path, and a tag. The three-argument constructor sets the same value as both
 * path and original path; after that, only originalPath, image, tag, subtitle and imageUrl have
 * setters.
 */
package com.baidu;

import android.graphics.Bitmap;

public class ThumbnailItem {
    public int type;
    public Bitmap image;
    public String title;
    public String subtitle;
    public String path;
    /**
     * Starts equal to path and can diverge through setOriginalPath, while path itself has no
     * setter.
     */
    public String originalPath;
    public String tag;

    public ThumbnailItem(int type, Bitmap image, String path) {
        // path is copied into both path and originalPath, so the two match until setOriginalPath
        // is called.
        this.type = type;
        this.image = image;
        this.path = path;
        this.originalPath = path;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }

    public String getOriginalPath() {
        return this.originalPath;
    }

    public String getTag() {
        return this.tag;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getType() {
        return this.type;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Leaves type at 0 and every reference field null, path included.
     */
    public ThumbnailItem() {
    }

    /** The url the thumbnail is loaded from when it has no bitmap, or null. */
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }
}
