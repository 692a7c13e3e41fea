/*
 * Immutable image-loading settings built from a mutable Builder. The Builder constructor sets the
 * defaults, its fluent methods change them, and build() copies the current values into a new
 * ImageLoadOptions through the Builder's static getters. One builder can produce several option
 * objects. The headers map is the only field the two objects share.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.Priority;

import java.util.HashMap;
import java.util.Map;

public class ImageLoadOptions {
    public final boolean memoryCache;
    public final boolean diskCache;
    public final boolean resize;
    public final Priority priority;
    /**
     * Width and height default to 0 from the builder.
     */
    public final int width;
    public final int height;
    public final ImageView.ScaleType fitScaleType;
    public final ImageView.ScaleType cropScaleType;
    public final ImageView.ScaleType circleScaleType;
    /**
     * Defaults to -1, as does errorResId, when no resource is given.
     */
    public final int placeholderResId;
    public final Drawable placeholder;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final String tag;
    /**
     * The builder's own map, not a copy, so headers added to that builder after build() also
     * appear here.
     */
    public final Map<String, String> headers;
    public final boolean fadeIn;
    public final boolean centerCrop;

    /**
     * Each value is read through the builder's static getters at this moment. Later builder
     * changes reach only the shared headers map.
     */
    public ImageLoadOptions(Builder builder) {
        AppMethodBeat.i(54233);
        this.memoryCache = Builder.getMemoryCache(builder);
        this.diskCache = Builder.getDiskCache(builder);
        Builder.getIgnoreAspect(builder);
        this.resize = Builder.getResize(builder);
        this.priority = Builder.getPriority(builder);
        this.width = Builder.getWidth(builder);
        this.height = Builder.getHeight(builder);
        this.fitScaleType = Builder.getFitScaleType(builder);
        this.cropScaleType = Builder.getCropScaleType(builder);
        this.circleScaleType = Builder.getCircleScaleType(builder);
        this.placeholderResId = Builder.getPlaceholderResId(builder);
        this.placeholder = Builder.getPlaceholder(builder);
        this.errorResId = Builder.getErrorResId(builder);
        this.errorDrawable = Builder.getErrorDrawable(builder);
        this.tag = Builder.getTag(builder);
        this.headers = Builder.getHeaders(builder);
        this.fadeIn = Builder.getFadeIn(builder);
        this.centerCrop = Builder.getCenterCrop(builder);
        AppMethodBeat.o(54233);
    }

    /**
     * Equivalent to new Builder().build(), so every default listed in the Builder constructor
     * applies.
     */
    public static ImageLoadOptions createDefault() {
        AppMethodBeat.i(54239);
        ImageLoadOptions build = new Builder().build();
        AppMethodBeat.o(54239);
        return build;
    }

    /**
     * Mutable, fluent holder for option values. Each setter returns this so calls can be chained
     * before build().
     */
    public static class Builder {
        public boolean memoryCache;
        public boolean diskCache;
        public boolean ignoreAspect;
        public boolean resize;
        public Priority priority;
        public int width;
        public int height;
        public ImageView.ScaleType fitScaleType;
        public ImageView.ScaleType cropScaleType;
        public ImageView.ScaleType circleScaleType;
        public int placeholderResId;
        public Drawable placeholder;
        public int errorResId;
        public Drawable errorDrawable;
        public String tag;
        public boolean fadeIn;
        public boolean centerCrop;
        public Map<String, String> headers;

        /**
         * Defaults: memory and disk cache on, resize on, fade-in on, centre-crop off, NORMAL
         * priority, size 0 by 0, FIT_CENTER for fit, CENTER_INSIDE for both crop and circle,
         * resource ids -1, no drawables or tag, and an empty header map.
         */
        public Builder() {
            AppMethodBeat.i(55764);
            this.memoryCache = true;
            this.diskCache = true;
            this.ignoreAspect = false;
            this.resize = true;
            this.priority = Priority.NORMAL;
            this.width = 0;
            this.height = 0;
            this.fitScaleType = ImageView.ScaleType.FIT_CENTER;
            // The chained assignment gives both crop and circle the same default scale type.
            this.circleScaleType = this.cropScaleType = ImageView.ScaleType.CENTER_INSIDE;
            this.placeholderResId = -1;
            this.placeholder = null;
            this.errorResId = -1;
            this.errorDrawable = null;
            this.tag = null;
            this.fadeIn = true;
            this.centerCrop = false;
            this.headers = new HashMap<>();
            AppMethodBeat.o(55764);
        }

        /**
         * The static getters take the builder as an argument and are what the ImageLoadOptions
         * constructor uses to copy each field.
         */
        public static boolean getMemoryCache(Builder builder) {
            return builder.memoryCache;
        }

        public static boolean getDiskCache(Builder builder) {
            return builder.diskCache;
        }

        public static int getPlaceholderResId(Builder builder) {
            return builder.placeholderResId;
        }

        public static Drawable getPlaceholder(Builder builder) {
            return builder.placeholder;
        }

        public static int getErrorResId(Builder builder) {
            return builder.errorResId;
        }

        public static Drawable getErrorDrawable(Builder builder) {
            return builder.errorDrawable;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static Map<String, String> getHeaders(Builder builder) {
            return builder.headers;
        }

        public static boolean getFadeIn(Builder builder) {
            return builder.fadeIn;
        }

        public static boolean getCenterCrop(Builder builder) {
            return builder.centerCrop;
        }

        public static boolean getIgnoreAspect(Builder builder) {
            return builder.ignoreAspect;
        }

        public static boolean getResize(Builder builder) {
            return builder.resize;
        }

        public static Priority getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getWidth(Builder builder) {
            return builder.width;
        }

        public static int getHeight(Builder builder) {
            return builder.height;
        }

        public static ImageView.ScaleType getFitScaleType(Builder builder) {
            return builder.fitScaleType;
        }

        public static ImageView.ScaleType getCropScaleType(Builder builder) {
            return builder.cropScaleType;
        }

        public static ImageView.ScaleType getCircleScaleType(Builder builder) {
            return builder.circleScaleType;
        }

        /**
         * Each call makes a new options object from the current state, so the builder can be
         * changed and built again.
         */
        public ImageLoadOptions build() {
            AppMethodBeat.i(55805);
            ImageLoadOptions imageLoadOptions = new ImageLoadOptions(this);
            AppMethodBeat.o(55805);
            return imageLoadOptions;
        }

        /**
         * The disable methods only turn a flag off. setMemoryCache is the one way shown to turn a
         * flag back on.
         */
        public Builder disableDiskCache() {
            this.diskCache = false;
            return this;
        }

        public Builder disableFadeIn() {
            this.fadeIn = false;
            return this;
        }

        public Builder disableMemoryCache() {
            this.memoryCache = false;
            return this;
        }

        /** Whether loaded images are kept in the loader's memory cache (on by default). */
        public Builder setMemoryCache(boolean memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder disableResize() {
            this.resize = false;
            return this;
        }

        /**
         * Sets only the centerCrop flag. The crop scale type is stored separately and is left
         * unchanged.
         */
        public Builder enableCenterCrop() {
            this.centerCrop = true;
            return this;
        }

        /**
         * A null scale type is stored as given. No check is made.
         */
        public Builder setCircleScaleType(ImageView.ScaleType scaleType) {
            this.circleScaleType = scaleType;
            return this;
        }

        public Builder setCropScaleType(ImageView.ScaleType scaleType) {
            this.cropScaleType = scaleType;
            return this;
        }

        public Builder setErrorDrawable(Drawable drawable) {
            this.errorDrawable = drawable;
            return this;
        }

        /**
         * Replaces the -1 default. The error drawable is kept in its own field and is not cleared.
         */
        public Builder setErrorResId(int i) {
            this.errorResId = i;
            return this;
        }

        public Builder setFitScaleType(ImageView.ScaleType scaleType) {
            this.fitScaleType = scaleType;
            return this;
        }

        public Builder setPlaceholder(Drawable drawable) {
            this.placeholder = drawable;
            return this;
        }

        /**
         * Kept alongside any placeholder drawable. Both fields are copied as they are.
         */
        public Builder setPlaceholderResId(int i) {
            this.placeholderResId = i;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Uses HashMap.put, so a repeated key replaces the earlier value, and null keys or values
         * are accepted.
         */
        public Builder addHeader(String key, String value) {
            AppMethodBeat.i(55794);
            this.headers.put(key, value);
            AppMethodBeat.o(55794);
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
