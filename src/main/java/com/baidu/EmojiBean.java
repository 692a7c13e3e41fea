/*
 * Value holder for an emoji's id, picture URL and category, plus a replaceable skin value.
 * Equality and hashing cover all four fields, so changing skinInfo changes the hash of a bean
 * already stored in a hash-based collection.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

/**
 * @description: 表情Bean
 */
public final class EmojiBean {

    public final int emojiId; // 表情ID
    public final String picUrl; // 当前表情Url
    public final int cateId; // 分类ID
    public EmojiSkin skinInfo; // 皮肤信息，若无，则为UNSPECIFIED
    public final int getCateId() {
        return cateId;
    }
    public final int getEmojiId() {
        return emojiId;
    }
    public final String getPicUrl() {
        return picUrl;
    }
    public final EmojiSkin getSkinInfo() {
        return skinInfo;
    }
    /**
     * Any skin other than UNSPECIFIED counts. The setter and the constructor both pass skinInfo
     * through a null check first.
     */
    public final boolean hasSkin() {
        return skinInfo != EmojiSkin.UNSPECIFIED;
    }

    public final void setSkinInfo(EmojiSkin skinInfo) {
        AppMethodBeat.i(137107);
        Preconditions4.checkParameterIsNotNull(skinInfo, "<set-?>");
        this.skinInfo = skinInfo;
        AppMethodBeat.o(137107);
    }

    public EmojiBean(int emojiId , String picUrl , int cateId , EmojiSkin skinInfo) {
        super();
        Preconditions4.checkParameterIsNotNull(picUrl, "picUrl");
        Preconditions4.checkParameterIsNotNull(skinInfo, "skinInfo");
        AppMethodBeat.i(137104);
        this.emojiId = emojiId;
        this.picUrl = picUrl;
        this.cateId = cateId;
        this.skinInfo = skinInfo;
        AppMethodBeat.o(137104);
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(137114);
        // The same reference is equal at once. Otherwise all four fields must match, the skin by
        // reference and the URL through Preconditions4.areEqual.
        if (this != obj ) {
            if (obj instanceof EmojiBean) {
                EmojiBean emojiBean = (EmojiBean) obj;
                if (this.emojiId == emojiBean.emojiId) {
                    if (Preconditions4.areEqual(this.picUrl, emojiBean.picUrl)) {
                        if (this.cateId == emojiBean.cateId) {
                            if (this.skinInfo == emojiBean.skinInfo) {
                                AppMethodBeat.o(137114);
                                return true;
                            }
                        }
                    }
                }
            }
            AppMethodBeat.o(137114);
            return false;
        } else {
            AppMethodBeat.o(137114);
            return true;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(137113);
        // Combines the four fields in declaration order with multiplier 31. For example, id 2 and
        // cateId 0 give 2*31 plus the picUrl hash, then that times 31 plus 0, then that times 31
        // plus the skin hash.
        int result = Integer.hashCode(this.emojiId);
        result = result * 31 + this.picUrl.hashCode();
        result = result * 31 + Integer.hashCode(this.cateId);
        result = result * 31 + this.skinInfo.hashCode();
        AppMethodBeat.o(137113);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(137112);
        String string = "EmojiBean(id=" + emojiId + ", picUrl=" + picUrl + ", cateId=" + cateId + ", skinInfo=" + skinInfo + ")";
        AppMethodBeat.o(137112);
        return string;
    }

}
