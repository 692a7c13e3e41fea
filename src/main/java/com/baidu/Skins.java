package com.baidu;

/**
 * What the skins' assets offer for this device: HD (2K) images for screens at least 1440 px wide.
 */
public final class Skins {
    /** Narrowest screen, in px, that takes the HD images. */
    static final int HD_MIN_WIDTH = 1440;

    private static final Skins INSTANCE = new Skins();

    private Skins() {
    }

    public static Skins getInstance() {
        return INSTANCE;
    }

    public boolean isHdSupport() {
        int width = Math.min(AppConfig3.screenWidth, AppConfig3.screenHeight);
        return width >= HD_MIN_WIDTH;
    }
}
