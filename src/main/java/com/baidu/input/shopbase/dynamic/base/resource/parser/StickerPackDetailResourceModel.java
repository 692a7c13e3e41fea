/*
 * Immutable holder for one sticker pack's details as delivered in JSON. The @Json annotations on
 * the constructor bind each snake_case key to a parameter, and @JsonClass has Moshi generate
 * adapters for this class and its two nested types. Color wraps a board colour string and PriceTag
 * a pair of float prices, and both are kept as non-null fields of the outer model. Every string
 * and nested-object parameter is null-checked at construction, which is what lets hashCode call
 * hashCode on them without guards. equals, hashCode, toString and copy all cover the same twenty
 * fields in declaration order.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Every field is public final and set only in the constructor, so an instance never changes after
 * it is built; copy is the way to get a variant.
 */
@JsonClass(generateAdapter = true)
public final class StickerPackDetailResourceModel {
    public final String author;

    /**
     * Bound to JSON key "author_img", not "author_avatar".
     */
    public final String authorAvatar;

    /**
     * Bound to JSON key "cnum".
     */
    public final int downloadAmount;

    /**
     * Compared and hashed through Color's own equals and hashCode, so two models with equal board
     * colour strings match here.
     */
    public final Color color;

    public final String description;

    public final String icon;

    public final String id;

    public final String img;

    /**
     * isLockAll, payLock, shareLock, userUnlock and viewVideoLock are plain ints with no range
     * check; whatever number the JSON holds is stored as is.
     */
    public final int isLockAll;

    /**
     * Kept as the raw string from "online_time"; nothing here parses or validates its format.
     */
    public final String onlineTime;

    public final int payLock;

    public final PriceTag priceTag;

    public final int shareLock;

    /**
     * Stored as given from "sticker_pack_type"; no set of allowed values is enforced in this
     * class.
     */
    public final int stickerPackType;

    public final String summary;

    public final String thumbnail;

    /**
     * Filled from "thumbnail_sp"; the separate "thumbnail" key fills the field above.
     */
    public final String resourceUseImg;

    public final String title;

    public final int userUnlock;

    public final int viewVideoLock;

    /**
     * Single-field value type; its field comes from the JSON key "board_color".
     */
    @JsonClass(generateAdapter = true)
    public static final class Color {
        /**
         * Never null, because the constructor rejects null, so hashCode can call
         * boardColor.hashCode() directly.
         */
        public final String boardColor;

        public boolean equals(Object obj) {
            AppMethodBeat.i(94450);
            if (this == obj) {
                AppMethodBeat.o(94450);
                return true;
            } else if (!(obj instanceof Color)) {
                AppMethodBeat.o(94450);
                return false;
            } else if (!Intrinsics.areEqual((Object) this.boardColor, (Object) ((Color) obj).boardColor)) {
                AppMethodBeat.o(94450);
                return false;
            } else {
                AppMethodBeat.o(94450);
                return true;
            }
        }

        public int hashCode() {
            AppMethodBeat.i(94443);
            // The same as the string's own hash, so a Color hashes like its board colour text.
            int hashCode = this.boardColor.hashCode();
            AppMethodBeat.o(94443);
            return hashCode;
        }

        public String toString() {
            AppMethodBeat.i(94440);
            String stringBuilder = new StringBuilder().append("Color(boardColor=").append(this.boardColor).append(")").toString();
            AppMethodBeat.o(94440);
            return stringBuilder;
        }

        /**
         * The null check runs before the entry marker, so a rejected argument throws without an
         * unmatched AppMethodBeat.i.
         */
        public Color(@Json(name = "board_color") String boardColor) {
            Intrinsics.checkNotNullParameter(boardColor, "boardColor");
            AppMethodBeat.i(94425);
            this.boardColor = boardColor;
            AppMethodBeat.o(94425);
        }

        public final String getBoardColor() {
            return this.boardColor;
        }

        /**
         * Builds from the argument alone and never reads this.boardColor; the receiver is not
         * changed.
         */
        public final Color copy(@Json(name = "board_color") String boardColor) {
            AppMethodBeat.i(94433);
            Intrinsics.checkNotNullParameter(boardColor, "boardColor");
            Color color = new Color(boardColor);
            AppMethodBeat.o(94433);
            return color;
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class PriceTag {
        /**
         * From "current_price"; as a primitive float it cannot be null and has no range check.
         */
        public final float currentPrice;

        public final float originalPrice;

        public boolean equals(Object obj) {
            AppMethodBeat.i(94512);
            if (this == obj) {
                AppMethodBeat.o(94512);
                return true;
            } else if (!(obj instanceof PriceTag)) {
                AppMethodBeat.o(94512);
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.currentPrice), Float.valueOf(((PriceTag) obj).currentPrice))) {
                AppMethodBeat.o(94512);
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.originalPrice), Float.valueOf(((PriceTag) obj).originalPrice))) {
                AppMethodBeat.o(94512);
                return false;
            } else {
                AppMethodBeat.o(94512);
                return true;
            }
        }

        public int hashCode() {
            AppMethodBeat.i(94499);
            // Built from floatToIntBits of each price, which keeps it consistent with equals.
            // Float.hashCode(-0.0f) is Integer.MIN_VALUE, so PriceTag(-0.0f, 0.0f) hashes to
            // MIN_VALUE*31 + 0, which wraps to -2147483648, while PriceTag(0.0f, 0.0f) hashes to
            // 0.
            int hashCode = ((Float.hashCode(this.currentPrice) * 31) + Float.hashCode(this.originalPrice));
            AppMethodBeat.o(94499);
            return hashCode;
        }

        public String toString() {
            AppMethodBeat.i(94491);
            String stringBuilder = new StringBuilder().append("PriceTag(currentPrice=").append(this.currentPrice).append(", originalPrice=").append(this.originalPrice).append(")").toString();
            AppMethodBeat.o(94491);
            return stringBuilder;
        }

        /**
         * Both parameters are primitive, so there are no null checks and no tracing markers.
         */
        public PriceTag(@Json(name = "current_price") float currentPrice, @Json(name = "original_price") float originalPrice) {
            this.currentPrice = currentPrice;
            this.originalPrice = originalPrice;
        }

        public final float getCurrentPrice() {
            return this.currentPrice;
        }

        public final float getOriginalPrice() {
            return this.originalPrice;
        }

        /**
         * A fresh PriceTag from the two arguments only; the current prices are not carried over.
         */
        public final PriceTag copy(@Json(name = "current_price") float currentPrice, @Json(name = "original_price") float originalPrice) {
            AppMethodBeat.i(94480);
            PriceTag priceTag = new PriceTag(currentPrice, originalPrice);
            AppMethodBeat.o(94480);
            return priceTag;
        }
    }

    /**
     * Parameter order matches the field order and the copy signature. Callers passing positional
     * arguments depend on it, and reordering the seven int parameters would silently swap values
     * of the same type.
     */
    public StickerPackDetailResourceModel(@Json(name = "author") String author, @Json(name = "author_img") String authorAvatar, @Json(name = "cnum") int downloadAmount, @Json(name = "color") Color color, @Json(name = "description") String description, @Json(name = "icon") String icon, @Json(name = "id") String id, @Json(name = "img") String img, @Json(name = "is_lock_all") int isLockAll, @Json(name = "online_time") String onlineTime, @Json(name = "pay_lock") int payLock, @Json(name = "price_tag") PriceTag priceTag, @Json(name = "share_lock") int shareLock, @Json(name = "sticker_pack_type") int stickerPackType, @Json(name = "summary") String summary, @Json(name = "thumbnail") String thumbnail, @Json(name = "thumbnail_sp") String resourceUseImg, @Json(name = "title") String title, @Json(name = "user_unlock") int userUnlock, @Json(name = "view_video_lock") int viewVideoLock) {
        // All thirteen reference parameters are checked before any field is assigned, so a null
        // leaves no half-built object. The seven int parameters need no check.
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(authorAvatar, "authorAvatar");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(onlineTime, "onlineTime");
        Intrinsics.checkNotNullParameter(priceTag, "priceTag");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(resourceUseImg, "resourceUseImg");
        Intrinsics.checkNotNullParameter(title, "title");
        AppMethodBeat.i(94566);
        this.author = author;
        this.authorAvatar = authorAvatar;
        this.downloadAmount = downloadAmount;
        this.color = color;
        this.description = description;
        this.icon = icon;
        this.id = id;
        this.img = img;
        this.isLockAll = isLockAll;
        this.onlineTime = onlineTime;
        this.payLock = payLock;
        this.priceTag = priceTag;
        this.shareLock = shareLock;
        this.stickerPackType = stickerPackType;
        this.summary = summary;
        this.thumbnail = thumbnail;
        this.resourceUseImg = resourceUseImg;
        this.title = title;
        this.userUnlock = userUnlock;
        this.viewVideoLock = viewVideoLock;
        AppMethodBeat.o(94566);
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getAuthorAvatar() {
        return this.authorAvatar;
    }

    public final Color getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDownloadAmount() {
        return this.downloadAmount;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getOnlineTime() {
        return this.onlineTime;
    }

    public final int getPayLock() {
        return this.payLock;
    }

    public final PriceTag getPriceTag() {
        return this.priceTag;
    }

    public final String getResourceUseImg() {
        return this.resourceUseImg;
    }

    public final int getShareLock() {
        return this.shareLock;
    }

    public final int getStickerPackType() {
        return this.stickerPackType;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUserUnlock() {
        return this.userUnlock;
    }

    public final int getViewVideoLock() {
        return this.viewVideoLock;
    }

    public final int getIsLockAll() {
        return this.isLockAll;
    }

    /**
     * Reads none of this instance's fields: to change one value a caller must pass all twenty,
     * usually taken from the getters. The null checks here repeat those the constructor performs
     * again.
     */
    public final StickerPackDetailResourceModel copy(@Json(name = "author") String author, @Json(name = "author_img") String authorAvatar, @Json(name = "cnum") int downloadAmount, @Json(name = "color") Color color, @Json(name = "description") String description, @Json(name = "icon") String icon, @Json(name = "id") String id, @Json(name = "img") String img, @Json(name = "is_lock_all") int isLockAll, @Json(name = "online_time") String onlineTime, @Json(name = "pay_lock") int payLock, @Json(name = "price_tag") PriceTag priceTag, @Json(name = "share_lock") int shareLock, @Json(name = "sticker_pack_type") int stickerPackType, @Json(name = "summary") String summary, @Json(name = "thumbnail") String thumbnail, @Json(name = "thumbnail_sp") String resourceUseImg, @Json(name = "title") String title, @Json(name = "user_unlock") int userUnlock, @Json(name = "view_video_lock") int viewVideoLock) {
        AppMethodBeat.i(94698);
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(authorAvatar, "authorAvatar");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(onlineTime, "onlineTime");
        Intrinsics.checkNotNullParameter(priceTag, "priceTag");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(resourceUseImg, "resourceUseImg");
        Intrinsics.checkNotNullParameter(title, "title");
        StickerPackDetailResourceModel stickerPackDetailResourceModel = new StickerPackDetailResourceModel(author, authorAvatar, downloadAmount, color, description, icon, id, img, isLockAll, onlineTime, payLock, priceTag, shareLock, stickerPackType, summary, thumbnail, resourceUseImg, title, userUnlock, viewVideoLock);
        AppMethodBeat.o(94698);
        return stickerPackDetailResourceModel;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Ints use !=,
     * and strings and nested objects use Intrinsics.areEqual, which delegates to their equals.
     */
    public boolean equals(Object obj) {
        AppMethodBeat.i(94784);
        if (this == obj) {
            AppMethodBeat.o(94784);
            return true;
        } else if (!(obj instanceof StickerPackDetailResourceModel)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.author, (Object) ((StickerPackDetailResourceModel) obj).author)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.authorAvatar, (Object) ((StickerPackDetailResourceModel) obj).authorAvatar)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.downloadAmount != ((StickerPackDetailResourceModel) obj).downloadAmount) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual(this.color, ((StickerPackDetailResourceModel) obj).color)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.description, (Object) ((StickerPackDetailResourceModel) obj).description)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.icon, (Object) ((StickerPackDetailResourceModel) obj).icon)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.id, (Object) ((StickerPackDetailResourceModel) obj).id)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.img, (Object) ((StickerPackDetailResourceModel) obj).img)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.isLockAll != ((StickerPackDetailResourceModel) obj).isLockAll) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.onlineTime, (Object) ((StickerPackDetailResourceModel) obj).onlineTime)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.payLock != ((StickerPackDetailResourceModel) obj).payLock) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual(this.priceTag, ((StickerPackDetailResourceModel) obj).priceTag)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.shareLock != ((StickerPackDetailResourceModel) obj).shareLock) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.stickerPackType != ((StickerPackDetailResourceModel) obj).stickerPackType) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.summary, (Object) ((StickerPackDetailResourceModel) obj).summary)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.thumbnail, (Object) ((StickerPackDetailResourceModel) obj).thumbnail)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.resourceUseImg, (Object) ((StickerPackDetailResourceModel) obj).resourceUseImg)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (!Intrinsics.areEqual((Object) this.title, (Object) ((StickerPackDetailResourceModel) obj).title)) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.userUnlock != ((StickerPackDetailResourceModel) obj).userUnlock) {
            AppMethodBeat.o(94784);
            return false;
        } else if (this.viewVideoLock != ((StickerPackDetailResourceModel) obj).viewVideoLock) {
            AppMethodBeat.o(94784);
            return false;
        } else {
            AppMethodBeat.o(94784);
            return true;
        }
    }

    /**
     * A 31-based polynomial over all twenty fields in declaration order, wrapping on int overflow.
     * Integer.hashCode(n) is n itself, so two models that differ only by viewVideoLock 1 versus 2
     * have hashes differing by exactly 1. The unguarded hashCode calls rely on the constructor's
     * null checks, and the field set matches equals, so equal models hash alike.
     */
    public int hashCode() {
        AppMethodBeat.i(94751);
        int hashCode = ((((((((((((((((((((((((((((((((((((((this.author.hashCode() * 31) + this.authorAvatar.hashCode()) * 31) + Integer.hashCode(this.downloadAmount)) * 31) + this.color.hashCode()) * 31) + this.description.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.id.hashCode()) * 31) + this.img.hashCode()) * 31) + Integer.hashCode(this.isLockAll)) * 31) + this.onlineTime.hashCode()) * 31) + Integer.hashCode(this.payLock)) * 31) + this.priceTag.hashCode()) * 31) + Integer.hashCode(this.shareLock)) * 31) + Integer.hashCode(this.stickerPackType)) * 31) + this.summary.hashCode()) * 31) + this.thumbnail.hashCode()) * 31) + this.resourceUseImg.hashCode()) * 31) + this.title.hashCode()) * 31) + Integer.hashCode(this.userUnlock)) * 31) + Integer.hashCode(this.viewVideoLock));
        AppMethodBeat.o(94751);
        return hashCode;
    }

    public String toString() {
        AppMethodBeat.i(94734);
        // Nested values appear through their own toString, for example
        // "color=Color(boardColor=...)" and "priceTag=PriceTag(currentPrice=...,
        // originalPrice=...)", and every string field is printed in full.
        String stringBuilder = new StringBuilder().append("StickerPackDetailResourceModel(author=").append(this.author).append(", authorAvatar=").append(this.authorAvatar).append(", downloadAmount=").append(this.downloadAmount).append(", color=").append(this.color).append(", description=").append(this.description).append(", icon=").append(this.icon).append(", id=").append(this.id).append(", img=").append(this.img).append(", isLockAll=").append(this.isLockAll).append(", onlineTime=").append(this.onlineTime).append(", payLock=").append(this.payLock).append(", priceTag=").append(this.priceTag).append(", shareLock=").append(this.shareLock).append(", stickerPackType=").append(this.stickerPackType).append(", summary=").append(this.summary).append(", thumbnail=").append(this.thumbnail).append(", resourceUseImg=").append(this.resourceUseImg).append(", title=").append(this.title).append(", userUnlock=").append(this.userUnlock).append(", viewVideoLock=").append(this.viewVideoLock).append(")").toString();
        AppMethodBeat.o(94734);
        return stringBuilder;
    }
}
