/*
 * Integer sizes and relative offsets for the title, QR code and preview boxes, plus the template
 * size. Each value is read from a snake_case key, and a missing key leaves 0.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class ShareResultRectInfo {

    @SerializedName("title_width")
    public int titleWidth;

    @SerializedName("title_height")
    public int titleHeight;

    @SerializedName("qrcode_width")
    public int qrcodeWidth;

    @SerializedName("qrcode_height")
    public int qrcodeHeight;

    @SerializedName("title_relative_x")
    public int titleOffsetX;

    @SerializedName("title_relative_y")
    public int titleOffsetY;

    @SerializedName("qrcode_relative_x")
    public int qrcodeOffsetX;

    @SerializedName("qrcode_relative_y")
    public int qrcodeOffsetY;

    @SerializedName("preview_width")
    public int previewWidth;

    @SerializedName("preview_height")
    public int previewHeight;

    @SerializedName("preview_relative_x")
    public int previewOffsetX;

    @SerializedName("preview_relative_y")
    public int previewOffsetY;

    /**
     * Reads templateWidth, template_width or background_width, and if more than one is present
     * Gson keeps the last one it reads. templateHeight below works the same way.
     */
    @SerializedName(value = "templateWidth", alternate = {"template_width", "background_width"})
    public int templateWidth;//背景图宽

    @SerializedName(value = "templateHeight", alternate = {"template_height", "background_height"})
    public int templateHeight;//背景图高
}
