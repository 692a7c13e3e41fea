package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class ShareResultRectInfo {

    @MemberAlias("title_width")
    public int titleWidth;

    @MemberAlias("title_height")
    public int titleHeight;

    @MemberAlias("qrcode_width")
    public int qrcodeWidth;

    @MemberAlias("qrcode_height")
    public int qrcodeHeight;

    /**
     * The *_relative_* keys fill the offset fields; each pairs with the matching width and height
     * above.
     */
    @MemberAlias("title_relative_x")
    public int titleOffsetX;

    @MemberAlias("title_relative_y")
    public int titleOffsetY;

    @MemberAlias("qrcode_relative_x")
    public int qrcodeOffsetX;

    @MemberAlias("qrcode_relative_y")
    public int qrcodeOffsetY;

    @MemberAlias("preview_width")
    public int previewWidth;

    @MemberAlias("preview_height")
    public int previewHeight;

    @MemberAlias("preview_relative_x")
    public int previewOffsetX;

    @MemberAlias("preview_relative_y")
    public int previewOffsetY;

    /**
     * Accepts templateWidth, template_width or background_width, so responses using any of the
     * three names fill this field.
     */
    @MemberAlias(value = "templateWidth", alternate = {"template_width", "background_width"})
    public int templateWidth;//背景图宽

    @MemberAlias(value = "templateHeight", alternate = {"template_height", "background_height"})
    public int templateHeight;//背景图高
}
