/*
 * Holds the detail fields of a DIY skin as final values that Moshi maps to and from JSON, with the
 * JSON key for each constructor argument given by its @Named annotation.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.JsonClass;
import com.baidu.Named;
import com.baidu.Preconditions;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.ShareOptionItem;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class SkinDiyDetailModel {
    public final String author;
    public final String md5;
    public final String name;
    public final String previewImage;
    /**
     * Holds the exact list reference passed to the constructor.
     */
    public final List<ShareOptionItem> shareInfo;
    public final int type;

    /**
     * Every String and the list are checked for null before any field is set, so a null argument
     * throws and no instance is made; type is a primitive int and needs no check.
     */
    public SkinDiyDetailModel(@Named(name = "name") String name, @Named(name = "md5") String md5, @Named(name = "type") int type, @Named(name = "author") String author, @Named(name = "preview_image") String previewImage, @Named(name = "share_info") List<ShareOptionItem> shareInfo) {
        Preconditions.checkNotNullParameter(name, "name");
        Preconditions.checkNotNullParameter(md5, "md5");
        Preconditions.checkNotNullParameter(author, "author");
        Preconditions.checkNotNullParameter(previewImage, "previewImage");
        Preconditions.checkNotNullParameter(shareInfo, "shareInfo");
        AppMethodBeat.i(18080);
        this.name = name;
        this.md5 = md5;
        this.type = type;
        this.author = author;
        this.previewImage = previewImage;
        this.shareInfo = shareInfo;
        AppMethodBeat.o(18080);
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPreviewImage() {
        return this.previewImage;
    }

    public final List<ShareOptionItem> getShareInfo() {
        return this.shareInfo;
    }

    public final int getType() {
        return this.type;
    }
}
