package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a ChoiceGroup: an image (url with its width and height in pixels) as the doutu
 * answers give it, or a text with a checked state as a choice dialog lists it.
 */
public class ChoiceItem {
    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("text")
    public String text;

    public boolean checked;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The image source to load: the url. */
    public String getSource() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
