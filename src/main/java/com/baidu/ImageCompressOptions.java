/*
 * Holds the settings for one image compression job: target width and height, bitmap format and
 * quality, output path and file name, a listener, and source and target URIs. The constructor
 * fills every field except the two URIs, which stay null until setSourceUri and setTargetUri are
 * called.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageCompressOptions {
    /**
     * All fields are public and mutable, so code can read or change them without going through the
     * getters and setters.
     */
    public Bitmap.CompressFormat format;
    public IntTriple listener;
    public String name;
    public String path;
    public int quality;
    /**
     * Not set by the constructor; null until setSourceUri runs.
     */
    public Uri sourceUri;
    public Uri targetUri;
    public int width;
    public int height;

    public ImageCompressOptions(int width, int height, Bitmap.CompressFormat format, int quality, String path, String name, IntTriple listener) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.path = path;
        this.name = name;
        this.listener = listener;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public IntTriple getListener() {
        return listener;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public void setTargetUri(Uri targetUri) {
        this.targetUri = targetUri;
    }
}
