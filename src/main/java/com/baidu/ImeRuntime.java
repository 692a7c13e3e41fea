package com.baidu;

/**
 * Settings of the running keyboard that the skin's loaders set for the painters: whether the
 * game-float candidates are drawn in plain white instead of the colour sampled from the skin (a
 * skin whose keys are too busy to sample sets it).
 */
public final class ImeRuntime {
    private static final ImeRuntime INSTANCE = new ImeRuntime();

    private final Settings settings = new Settings();

    private ImeRuntime() {
    }

    public static ImeRuntime getInstance() {
        return INSTANCE;
    }

    public static Settings getSettings() {
        return INSTANCE.settings;
    }

    /** The switches that the skin sets. */
    public static final class Settings {
        private volatile boolean whiteCandidateColor;

        public boolean useWhiteCandidateColor() {
            return whiteCandidateColor;
        }

    }
}
