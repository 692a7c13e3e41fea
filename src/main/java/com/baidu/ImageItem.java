/*
 * Holds one image entry as Gson parses it from JSON, with each field's key given by its
 * annotation. It also keeps transient fields for the local path, display mode and category name,
 * which Gson neither reads nor writes. getUrl picks the address to load for a given width. It
 * falls back from a thumbnail-only mode to a sized address, then to the thumbnail, then to the
 * original. Two static helpers convert between sourceType values and a legacy code. The nested
 * builder assembles an item field by field for code that creates items without JSON.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageItem implements ImageResource {
    @SerializedName("id")
    public String id;
    @SerializedName("img")
    public String originUrl;
    @SerializedName("o_width")
    public int originWidth;
    @SerializedName("o_height")
    public int originHeight;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("title")
    public String title;
    @SerializedName("event_id")
    public String eventId;
    @SerializedName("is_vip")
    public boolean isVip;
    @SerializedName("query")
    public String query;
    /**
     * Defaults to 0, a value that mapSourceCode never produces and toLegacyCode does not map:
     * toLegacyCode(0) returns -1.
     */
    @SerializedName("source_type")
    public int sourceType = 0;

    /**
     * When displayMode is 1, returns the thumbnail at once, even if it is null or empty. Otherwise
     * it asks ImageUrlHelper for an address sized to width. If that comes back null or empty
     * (TextUtils.isEmpty treats both alike), a non-empty thumbnail is used. Failing that,
     * originUrl is returned, which may itself be null.
     */
    public String getUrl(int width) {
        AppMethodBeat.i(57243);
        if (this.displayMode == 1) {
            AppMethodBeat.o(57243);
            return this.thumbnail;
        }
        String resUrl = ImageUrlHelper.getSizedUrl(this.originUrl,
                width);
        if (!TextUtils.isEmpty(resUrl)) {
            AppMethodBeat.o(57243);
            return resUrl;
        }
        if (!TextUtils.isEmpty(this.thumbnail)) {
            AppMethodBeat.o(57243);
            return this.thumbnail;
        }
        AppMethodBeat.o(57243);
        return this.originUrl;
    }

    /**
     * Transient, so it stays null after parsing until setLocalPath or a direct assignment fills
     * it.
     */
    public transient String localPath;
    /**
     * Initialized to 3, as is the builder's copy; getUrl treats only the value 1 specially.
     */
    public transient int displayMode = 3;

    /** The key of the collection or pack that lists the sticker, reported with its clicks. */
    public transient String cateName;

    /**
     * Maps a legacy code to a sourceType: 0 gives 3, 1 gives 2, and any other value, such as -1 or
     * 5, gives 1. Case 1 has no break, but as the last case it simply leaves the switch.
     */
    public static int mapSourceCode(int legacyCode) {
        int sourceType = 1;
        switch (legacyCode) {
            case 0:
                sourceType = 3;
                break;
            case 1:
                sourceType = 2;
        }
        return sourceType;
    }

    /**
     * Reverses mapSourceCode for its two specific results only: 2 gives 1 and 3 gives 0.
     * Everything else, including 1 and the field default 0, gives -1. So legacy 7 maps to 1 and
     * then back to -1, not to 7.
     */
    public static int toLegacyCode(int sourceType) {
        switch (sourceType) {
            case 2:
                return 1;
            case 3:
                return 0;
        }
        return -1;
    }

    /**
     * Accepts any value without a range check.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return this.displayMode;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginUrl() {
        return this.originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public int getOriginWidth() {
        return this.originWidth;
    }

    public void setOriginWidth(int originWidth) {
        this.originWidth = originWidth;
    }

    public int getOriginHeight() {
        return this.originHeight;
    }

    public void setOriginHeight(int originHeight) {
        this.originHeight = originHeight;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEventId() {
        return this.eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * There is no matching setter, so the flag comes from the is_vip key or a direct write to the
     * public field.
     */
    public boolean isVip() {
        return this.isVip;
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(57256);
        // Includes only id, originUrl, eventId, query and keyword, and null fields print as the
        // text null.
        String s = "{id='" + this.id + "', originUrl='" + this.originUrl + "', " + "eventId='" + this.eventId + "', query='" + this.query + "', keyword='" + this.keyword + "'}";
        AppMethodBeat.o(57256);
        return s;
    }

    /**
     * build copies the builder's public fields into a new ImageItem. keyword, the four sizes and
     * displayMode have no with-method and are assigned on the fields directly. sourceType, isVip,
     * query, localPath and cateName are never set here, so the built item keeps its own defaults
     * for them.
     */
    public static final class ImageItemBuilder {
        public String id;
        public String originUrl;
        public String thumbnail;
        public int originWidth;
        public int originHeight;
        public int width;
        public int height;
        public String keyword;
        public String title;
        /**
         * Matches the item's default of 3, so build keeps that default unless this field is
         * changed.
         */
        public int displayMode = 3;

        public ImageItemBuilder() {
        }

        public ImageItemBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ImageItemBuilder withOriginUrl(String originUrl) {
            this.originUrl = originUrl;
            return this;
        }

        public ImageItemBuilder withThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public ImageItemBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        /** The event id; the sticker parsers keep the image address there. */
        public String eventId;

        public ImageItemBuilder withEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * Each call creates a fresh item, so one builder can produce several separate items
         * holding the same values.
         */
        public ImageItem build() {
            AppMethodBeat.i(57562);
            ImageItem imageItem = new ImageItem();
            imageItem.setId(this.id);
            imageItem.setOriginUrl(this.originUrl);
            imageItem.setOriginWidth(this.originWidth);
            imageItem.setOriginHeight(this.originHeight);
            imageItem.setThumbnail(this.thumbnail);
            imageItem.setWidth(this.width);
            imageItem.setHeight(this.height);
            imageItem.setKeyword(this.keyword);
            imageItem.setTitle(this.title);
            imageItem.setDisplayMode(this.displayMode);
            imageItem.setEventId(this.eventId);
            AppMethodBeat.o(57562);
            return imageItem;
        }
    }
}
