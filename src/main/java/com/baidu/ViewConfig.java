/*
 * Option set built through ViewConfig.Builder. Callers chain setters on a Builder, then build
 * passes it to a constructor that copies every field into final fields once, through the Builder's
 * static getters. AppMethodBeat.i and AppMethodBeat.o, with matching ids, bracket newBuilder, the
 * constructor and build.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewConfig {
    public final boolean autoPlay;
    public final Context context;
    public final boolean cacheEnabled;
    public final boolean fullScreenEnabled;
    /**
     * imageProvider is filled from Builder.provider, styleConfig from Builder.style and
     * viewCallback from Builder.callback. The names differ between the two classes.
     */
    public final KeyboardStateProvider imageProvider;
    /**
     * layoutConfig, placeholder, fullScreenEnabled, roundCorners and scaleEnabled have no Builder
     * setter. They keep null or false unless the public Builder field is assigned directly.
     */
    public final PermissionPage layoutConfig;
    public final boolean loopEnabled;
    public final Drawable placeholder;
    public final boolean showBorder;
    public final boolean muteEnabled;
    public final boolean roundCorners;
    public final boolean scaleEnabled;
    public final PermissionErrorListener styleConfig;
    public final PermissionRequester viewCallback;

    /**
     * Used by Builder.build, which passes null for builderMarker. It delegates to the one-argument
     * constructor.
     */
    public ViewConfig(Builder builder, BuilderMarker builderMarker) {
        this(builder);
    }

    /**
     * Each call returns a new Builder with all flags false and all references null.
     */
    public static Builder newBuilder() {
        AppMethodBeat.i(41202);
        Builder builder = new Builder();
        AppMethodBeat.o(41202);
        return builder;
    }

    /**
     * Reads the Builder once, so later changes to the same Builder do not reach this config.
     * Building again yields a separate config.
     */
    public ViewConfig(Builder builder) {
        AppMethodBeat.i(41194);
        this.context = Builder.getContext(builder);
        this.imageProvider = Builder.getProvider(builder);
        this.styleConfig = Builder.getStyle(builder);
        this.viewCallback = Builder.getCallback(builder);
        this.cacheEnabled = Builder.getCacheEnabled(builder);
        this.autoPlay = Builder.getAutoPlay(builder);
        this.loopEnabled = Builder.getLoopEnabled(builder);
        this.muteEnabled = Builder.getMuteEnabled(builder);
        this.fullScreenEnabled = Builder.getFullScreenEnabled(builder);
        this.layoutConfig = Builder.getLayoutConfig(builder);
        this.placeholder = Builder.getPlaceholder(builder);
        this.showBorder = Builder.getShowBorder(builder);
        this.roundCorners = Builder.getRoundCorners(builder);
        this.scaleEnabled = Builder.getScaleEnabled(builder);
        AppMethodBeat.o(41194);
    }

    /**
     * Mutable collector of options. Every setter returns this, so calls can be chained before
     * build.
     */
    public static class Builder {
        public boolean autoPlay;
        public Context context;
        public boolean cacheEnabled;
        public boolean fullScreenEnabled;
        public KeyboardStateProvider provider;
        public PermissionPage layoutConfig;
        public boolean loopEnabled;
        public boolean muteEnabled;
        public Drawable placeholder = null;
        public boolean showBorder;
        public boolean roundCorners;
        public boolean scaleEnabled;
        public PermissionErrorListener style;
        public PermissionRequester callback;

        /**
         * Static accessors that the ViewConfig constructor uses to read each field.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static KeyboardStateProvider getProvider(Builder builder) {
            return builder.provider;
        }

        public static Drawable getPlaceholder(Builder builder) {
            return builder.placeholder;
        }

        public static boolean getCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean getAutoPlay(Builder builder) {
            return builder.autoPlay;
        }

        public static boolean getLoopEnabled(Builder builder) {
            return builder.loopEnabled;
        }

        public static boolean getShowBorder(Builder builder) {
            return builder.showBorder;
        }

        public static boolean getMuteEnabled(Builder builder) {
            return builder.muteEnabled;
        }

        public static boolean getRoundCorners(Builder builder) {
            return builder.roundCorners;
        }

        public static boolean getScaleEnabled(Builder builder) {
            return builder.scaleEnabled;
        }

        public static PermissionErrorListener getStyle(Builder builder) {
            return builder.style;
        }

        public static PermissionRequester getCallback(Builder builder) {
            return builder.callback;
        }

        public static boolean getFullScreenEnabled(Builder builder) {
            return builder.fullScreenEnabled;
        }

        public static PermissionPage getLayoutConfig(Builder builder) {
            return builder.layoutConfig;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setLoopEnabled(boolean loopEnabled) {
            this.loopEnabled = loopEnabled;
            return this;
        }

        public Builder setShowBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        public Builder setMuteEnabled(boolean muteEnabled) {
            this.muteEnabled = muteEnabled;
            return this;
        }

        public Builder setProvider(KeyboardStateProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder setStyle(PermissionErrorListener permissionErrorListener) {
            this.style = permissionErrorListener;
            return this;
        }

        public Builder setCallback(PermissionRequester permissionRequester) {
            this.callback = permissionRequester;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * Each call creates a new ViewConfig from the Builder's current values.
         */
        public ViewConfig build() {
            AppMethodBeat.i(52305);
            ViewConfig viewConfig = new ViewConfig(this, null);
            AppMethodBeat.o(52305);
            return viewConfig;
        }
    }
}
