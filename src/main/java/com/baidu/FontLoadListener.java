package com.baidu;

/**
 * Hears how loading a font ended: a result code (0 for success; other codes name the failure) and
 * the loaded font, which is null on failure.
 *
 * @param <T> the type of the loaded font (a Typeface)
 */
public interface FontLoadListener<T> {
    void onFontLoaded(int code, T font);

    /** Progress of preparing the font's resources, in the preparer's units; ignored by default. */
    default void onProgress(int total, int progress) {
    }
}
