package com.baidu;

/**
 * The screen and panel facts that the keyboard's layouts are built against (density, screen
 * height, the panel's top and bottom padding, large-screen, pad, floating and fixed candidate
 * height), as ScaleConfigProvider.rebuildAllLayouts2 gathers them when the docked keyboard is laid
 * out again. The last one published is kept for the code that lays out the layouts.
 */
public final class LayoutEnvironment {
    private static volatile LayoutEnvironment current;

    public final float density;
    public final boolean largeScreen;
    public final boolean fixedCandHeight;
    public final int screenHeight;
    public final int topPadding;
    public final int bottomPadding;
    public final boolean floating;
    public final boolean padMode;

    private LayoutEnvironment(Builder builder) {
        density = builder.density;
        largeScreen = builder.largeScreen;
        fixedCandHeight = builder.fixedCandHeight;
        screenHeight = builder.screenHeight;
        topPadding = builder.topPadding;
        bottomPadding = builder.bottomPadding;
        floating = builder.floating;
        padMode = builder.padMode;
    }

    /** Makes {@code environment} the one the layouts are built against. */
    public static void publish(LayoutEnvironment environment) {
        current = environment;
    }

    /** The environment published last, or null before the first layout. */
    public static LayoutEnvironment getCurrent() {
        return current;
    }

    /** Collects the facts one by one; {@link #build()} makes the environment. */
    public static final class Builder {
        private float density = 1.0f;
        private boolean largeScreen;
        private boolean fixedCandHeight;
        private int screenHeight;
        private int topPadding;
        private int bottomPadding;
        private boolean floating;
        private boolean padMode;

        public Builder setDensity(float density) {
            this.density = density;
            return this;
        }

        public Builder setLargeScreen(boolean largeScreen) {
            this.largeScreen = largeScreen;
            return this;
        }

        public Builder setFixedCandHeight(boolean fixedCandHeight) {
            this.fixedCandHeight = fixedCandHeight;
            return this;
        }

        public Builder setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder setTopPadding(int topPadding) {
            this.topPadding = topPadding;
            return this;
        }

        public Builder setBottomPadding(int bottomPadding) {
            this.bottomPadding = bottomPadding;
            return this;
        }

        public Builder setFloating(boolean floating) {
            this.floating = floating;
            return this;
        }

        public Builder setPadMode(boolean padMode) {
            this.padMode = padMode;
            return this;
        }

        public LayoutEnvironment build() {
            return new LayoutEnvironment(this);
        }
    }
}
