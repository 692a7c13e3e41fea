/*
 * Immutable share payload built with ShareContentBuilder. The builder's constructor takes
 * description and icon, and its chained setters fill in the rest. build then hands the builder to
 * ShareContent's constructor, which copies every field through the static extract accessors.
 * Because the values are copied once, setter calls made after build do not change an existing
 * ShareContent.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.share.ShareInfo;

public class ShareContent {
    public final String description;
    public final Drawable icon;
    public final ShareInfo shareInfo;
    public final byte shareType;
    public final String title;
    public final String url;

    public ShareContent(ShareContentBuilder shareContentBuilder) {
        AppMethodBeat.i(129386);
        this.title = ShareContentBuilder.extractTitle(shareContentBuilder);
        this.url = ShareContentBuilder.extractUrl(shareContentBuilder);
        this.description = ShareContentBuilder.extractDescription(shareContentBuilder);
        this.icon = ShareContentBuilder.extractIcon(shareContentBuilder);
        this.shareType = ShareContentBuilder.extractShareType(shareContentBuilder);
        this.shareInfo = ShareContentBuilder.extractShareInfo(shareContentBuilder);
        AppMethodBeat.o(129386);
    }

    public String getUrl() {
        return this.url;
    }

    public String getDescription() {
        return this.description;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.title;
    }

    public byte getShareType() {
        return this.shareType;
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public static class ShareContentBuilder {
        public String description;
        public Drawable icon;
        public ShareInfo shareInfo;
        public byte shareType;
        public String title;
        public String url;

        /**
         * Only description and icon are taken here; title, url, share type and share info come
         * from the setters and otherwise stay null, or 0 for shareType.
         */
        public ShareContentBuilder(String str, Drawable drawable) {
            this.description = str;
            this.icon = drawable;
        }

        public static String extractTitle(ShareContentBuilder shareContentBuilder) {
            return shareContentBuilder.title;
        }

        public static String extractUrl(ShareContentBuilder shareContentBuilder) {
            return shareContentBuilder.url;
        }

        public static String extractDescription(ShareContentBuilder shareContentBuilder) {
            return shareContentBuilder.description;
        }

        public static Drawable extractIcon(ShareContentBuilder shareContentBuilder) {
            return shareContentBuilder.icon;
        }

        public static byte extractShareType(ShareContentBuilder shareContentBuilder) {
            return shareContentBuilder.shareType;
        }

        public static ShareInfo extractShareInfo(ShareContentBuilder shareContentBuilder) {
            return shareContentBuilder.shareInfo;
        }

        /**
         * Each setter returns this for chaining, for example new ShareContentBuilder(desc,
         * icon).setTitle(t).setUrl(u).build().
         */
        public ShareContentBuilder setUrl(String str) {
            this.url = str;
            return this;
        }

        public ShareContentBuilder setTitle(String str) {
            this.title = str;
            return this;
        }

        public ShareContentBuilder setShareType(byte b) {
            this.shareType = b;
            return this;
        }

        public ShareContentBuilder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        /**
         * Each call creates a new ShareContent from the builder's current values, so one builder
         * can produce several instances.
         */
        public ShareContent build() {
            AppMethodBeat.i(150139);
            ShareContent shareContent = new ShareContent(this);
            AppMethodBeat.o(150139);
            return shareContent;
        }
    }
}
