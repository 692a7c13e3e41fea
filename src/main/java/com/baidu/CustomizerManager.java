package com.baidu;

/**
 * Holds the skin shop's customizer: the switches by which one build of the shop differs from
 * another. This build uses {@link DefaultCustomizer}.
 */
public final class CustomizerManager {
    private static final CustomizerManager INSTANCE = new CustomizerManager();

    public final Customizer customizer = new DefaultCustomizer();

    private CustomizerManager() {
    }

    public static CustomizerManager getInstance() {
        return INSTANCE;
    }

    public Customizer getCustomizer() {
        return customizer;
    }

    /** The switches of one build of the shop. */
    public interface Customizer {
        /** Whether the shop's lists also show skins that failed the device's checks, with a tip. */
        boolean isShowFailTips();
    }

    /** The switches of this build: failed skins are left out of the lists. */
    public static class DefaultCustomizer implements Customizer {
        @Override
        public boolean isShowFailTips() {
            return false;
        }
    }
}
