package com.baidu;

/**
 * Chooses the scene subfolder of the voice panel's skin resources for a density
 * (ScaleConfigProvider builds a {@link SkinScene} with it; the scene uses it from scale 3 up).
 */
public final class SkinSelector {

    private SkinSelector() {
    }

    /**
     * The scene subfolder for {@code scale}. The folder names are placeholders, the code does not
     * give them: this gives "" (no subfolder), so the scene reads the density folder itself.
     */
    public static String select(float scale) {
        return "";
    }
}
