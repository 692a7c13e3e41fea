/*
 * Holds one AR emoji record as public mutable fields with getters and a few setters: identity,
 * names and URLs, size, type code, publish state, server id and time. Instances come from the
 * no-argument constructor, either field-filling constructor, or AREmojiInfoBuilder, whose chained
 * setters stage values until build copies them into a new object. The boolean published and the
 * int type are stored separately, so isPublished and isTypePublished can disagree. toString prints
 * every field for logging.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AREmojiInfo {
    /**
     * These mirror StateCodes states. isTypePublished compares type against TYPE_PUBLISHED.
     */
    public static final int TYPE_PRIVATE = StateCodes.STATE_C;
    public static final int TYPE_PUBLISHED = StateCodes.STATE_B;
    public static final int TYPE_SHARED = StateCodes.STATE_A;
    public String defaultSubmitInfo;
    /**
     * Nullable Long. Only the seventeen-argument constructor and setEmojiId assign it, so the
     * sixteen-argument and no-argument constructors leave it null, and toString then prints
     * id=null.
     */
    public Long emojiId;
    public String extractFrameGifUrl;
    public boolean fight;
    public int height;
    public String iconUrl;
    public String key;
    public boolean local;
    public String materialConfig;
    public String name;
    /**
     * Independent of type: setPublished changes only this flag, while isTypePublished looks at
     * type.
     */
    public boolean published;
    public long serverId;
    public String shareIconUrl;
    public long timeStamp;
    public int type;
    public String url;
    public int width;

    /**
     * Each setter returns this, so calls can be chained before build. emojiId, name, url and
     * iconUrl start as empty strings, while shareIconUrl, key, materialConfig and
     * defaultSubmitInfo start null. published and serverId have no setter, so build passes false
     * and 0 unless those public fields are assigned directly.
     */
    public static class AREmojiInfoBuilder {
        public String defaultSubmitInfo;
        public boolean fight;
        public int height;
        public int type;
        public boolean published;
        public long serverId;
        public int width;
        public String emojiId = "";
        public String name = "";
        public String url = "";
        public String shareIconUrl;
        public String iconUrl = "";
        public String materialConfig;
        public String key;
        /**
         * Stays 0 unless setTimeStamp is called, because build does not replace 0 with the current
         * time.
         */
        public long timeStamp = 0;
        public boolean local = false;

        public AREmojiInfoBuilder setFight(boolean z) {
            this.fight = z;
            return this;
        }

        public AREmojiInfoBuilder setIconUrl(String str) {
            this.iconUrl = str;
            return this;
        }

        public AREmojiInfoBuilder setUrl(String str) {
            this.url = str;
            return this;
        }

        public AREmojiInfoBuilder setKey(String str) {
            this.key = str;
            return this;
        }

        public AREmojiInfoBuilder setMaterialConfig(String str) {
            this.materialConfig = str;
            return this;
        }

        public AREmojiInfoBuilder setEmojiId(String str) {
            this.emojiId = str;
            return this;
        }

        public AREmojiInfoBuilder setShareIconUrl(String str) {
            this.shareIconUrl = str;
            return this;
        }

        public AREmojiInfoBuilder setName(String str) {
            this.name = str;
            return this;
        }

        public AREmojiInfoBuilder setDefaultSubmitInfo(String str) {
            this.defaultSubmitInfo = str;
            return this;
        }

        public AREmojiInfoBuilder setLocal(boolean z) {
            this.local = z;
            return this;
        }

        public AREmojiInfoBuilder setWidth(int i) {
            this.width = i;
            return this;
        }

        public AREmojiInfoBuilder setTimeStamp(long j) {
            AppMethodBeat.i(131003);
            // Zero means now: setTimeStamp(0) stores System.currentTimeMillis(), while
            // setTimeStamp(1500) stores 1500 as given. Negative values are kept unchanged.
            if (j == 0) {
                this.timeStamp = System.currentTimeMillis();
            } else {
                this.timeStamp = j;
            }
            AppMethodBeat.o(131003);
            return this;
        }

        public AREmojiInfoBuilder setType(int i) {
            this.type = i;
            return this;
        }

        public AREmojiInfoBuilder setHeight(int i) {
            this.height = i;
            return this;
        }

        public AREmojiInfo build() {
            AppMethodBeat.i(131007);
            // Each call creates a fresh AREmojiInfo from the builder's current values through the
            // sixteen-argument constructor. The builder can therefore be reused, and later setter
            // calls do not touch objects already built.
            AREmojiInfo aREmojiInfo = new AREmojiInfo(this.emojiId, this.name, this.url, this.iconUrl, this.shareIconUrl, this.key, this.fight, this.defaultSubmitInfo, this.timeStamp, this.local, this.width, this.height, this.type, this.published, this.serverId, this.materialConfig);
            AppMethodBeat.o(131007);
            return aREmojiInfo;
        }
    }

    public void setEmojiId(Long l) {
        this.emojiId = l;
    }

    /**
     * Stores j as given, without the zero-means-now rule the builder applies.
     */
    public void setTimeStamp(long j) {
        this.timeStamp = j;
    }

    public int getHeight() {
        return this.height;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public Long getEmojiId() {
        return this.emojiId;
    }

    public boolean isFight() {
        return this.fight;
    }

    public boolean isLocal() {
        return this.local;
    }

    public boolean isPublished() {
        return this.published;
    }

    public String getKey() {
        return this.key;
    }

    public String getMaterialConfig() {
        return this.materialConfig;
    }

    public String getName() {
        return this.name;
    }

    public long getServerId() {
        return this.serverId;
    }

    public String getShareIconUrl() {
        return this.shareIconUrl;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isTypePublished() {
        // True only when type equals TYPE_PUBLISHED, which also equals TYPE_SUB_TITLE; the
        // published flag plays no part.
        return this.type == TYPE_PUBLISHED;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(137482);
        // String fields are wrapped in single quotes, and null ones print as 'null'. Here and in
        // the other traced methods, every exit path passes AppMethodBeat.o the same number given
        // to i.
        String str = "AREmojiInfo{id=" + this.emojiId + ", name='" + this.name + "', url='" + this.url + "', iconUrl='" + this.iconUrl + "', shareIconUrl='" + this.shareIconUrl + "', key='" + this.key + "', isFight=" + this.fight + ", defaultSubmitInfo='" + this.defaultSubmitInfo + "', timeStamp=" + this.timeStamp + ", isLocal=" + this.local + ", width=" + this.width + ", height=" + this.height + ", type=" + this.type + ", isPublished=" + this.published + ", serverId=" + this.serverId + ", materialConfig='" + this.materialConfig + "', extractFrameGifUrl='" + this.extractFrameGifUrl + "'}";
        AppMethodBeat.o(137482);
        return str;
    }

    /**
     * Leaves every field at its Java default: null references, 0 and false.
     */
    public AREmojiInfo() {
    }

    public String getDefaultSubmitInfo() {
        return this.defaultSubmitInfo;
    }

    public String getExtractFrameGifUrl() {
        return this.extractFrameGifUrl;
    }

    /**
     * Takes no emoji id, so emojiId stays null. The fourth string becomes extractFrameGifUrl and
     * the fifth shareIconUrl.
     */
    public AREmojiInfo(String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, long j, boolean z2, int i, int i2, int i3, boolean z3, long j2, String str8) {
        this.name = str;
        this.url = str2;
        this.iconUrl = str3;
        this.extractFrameGifUrl = str4;
        this.shareIconUrl = str5;
        this.key = str6;
        this.fight = z;
        this.defaultSubmitInfo = str7;
        this.timeStamp = j;
        this.local = z2;
        this.width = i;
        this.height = i2;
        this.type = i3;
        this.published = z3;
        this.serverId = j2;
        this.materialConfig = str8;
    }

    public void setPublished(boolean z) {
        this.published = z;
    }

    public void setServerId(long j) {
        this.serverId = j;
    }

    /**
     * Sets all seventeen fields, with the id first and extractFrameGifUrl last, after
     * materialConfig.
     */
    public AREmojiInfo(Long l, String str, String str2, String str3, String str4, String str5, boolean z, String str6, long j, boolean z2, int i, int i2, int i3, boolean z3, long j2, String str7, String str8) {
        this.emojiId = l;
        this.name = str;
        this.url = str2;
        this.iconUrl = str3;
        this.shareIconUrl = str4;
        this.key = str5;
        this.fight = z;
        this.defaultSubmitInfo = str6;
        this.timeStamp = j;
        this.local = z2;
        this.width = i;
        this.height = i2;
        this.type = i3;
        this.published = z3;
        this.serverId = j2;
        this.materialConfig = str7;
        this.extractFrameGifUrl = str8;
    }

    /**
     * Labels of server resources (ResourceItem2.getTypeLabel), in the same code space as the
     * local types: a subtitle piece counts as published, a plain emoji as shared.
     */
    public static final int TYPE_SUB_TITLE = TYPE_PUBLISHED;
    public static final int TYPE_EMOJI_NORMAL = TYPE_SHARED;
}
