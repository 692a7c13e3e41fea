package com.baidu;

/**
 * Maps a keyboard move delta between pixels and the value kept in the preferences: dp, so that a
 * stored move keeps its size on a display of another density.
 */
public final class ValueMapper {
    public static final ValueMapper instance = new ValueMapper();

    private ValueMapper() {
    }

    /** Pixels to the stored value (dp); unchanged while the density is unknown. */
    public float toStored(int px) {
        float density = AppConfig3.density;
        return density > 0 ? px / density : px;
    }

    /** The stored value (dp) back to pixels. */
    public float fromStored(float stored) {
        float density = AppConfig3.density;
        return density > 0 ? stored * density : stored;
    }
}
