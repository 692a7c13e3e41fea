package com.baidu.input.ime.params.fontadapt;

import android.graphics.Typeface;

import com.baidu.PathResolver;
import com.baidu.Renderable;

/**
 * Loads the font that a skin brings for its key labels (the file "font" beside its default.css)
 * and hands it to the skin's font renderer. Source 0 reads the skin from the assets, any other
 * source from the file system, as {@link PathResolver#loadBytes} does.
 */
public class FontAdaptLoader {
    /** Name of the skin's font file. */
    public static final String FONT_FILE = "font";

    private final byte type;
    private final String rootPath;
    private final Renderable renderable;

    public FontAdaptLoader(byte type, String rootPath, Renderable renderable) {
        this.type = type;
        this.rootPath = rootPath == null ? "" : rootPath;
        this.renderable = renderable;
    }

    /**
     * Reads the skin's font and gives it to the renderer; a skin without a font (or with a file
     * that is no font) leaves the renderer as it is.
     */
    @SuppressWarnings("unchecked")
    public void load() {
        if (renderable == null) {
            return;
        }
        Typeface typeface = null;
        try {
            if (type == 0) {
                if (PathResolver.appContext != null) {
                    typeface = Typeface.createFromAsset(PathResolver.appContext.getAssets(), rootPath + FONT_FILE);
                }
            } else {
                java.io.File file = new java.io.File(rootPath + FONT_FILE);
                if (file.isFile()) {
                    typeface = Typeface.createFromFile(file);
                }
            }
        } catch (RuntimeException e) {
            // A missing or broken font file: the skin is drawn with the default font.
            typeface = null;
        }
        if (typeface != null) {
            renderable.setData(typeface);
        }
    }
}
