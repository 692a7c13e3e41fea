package com.baidu;

/**
 * A skin's style loader: loads the skin's css ({@link CssLoader}) and keeps what the keyboard
 * needs from it: whether it loaded, the reference and candidate widths it was made for, the font
 * scale and whether it stands on its own (not shared with other keyboards).
 */
public class BaseStyleLoader extends CssLoader {
    /** Whether the last {@link #load} succeeded. */
    public boolean cssReady;
    /** Width (px) the skin was designed for. */
    public int referenceWidth;
    /** Width (px) of the candidate bar the skin was designed for. */
    public short candWidth;
    /** Font scale applied to the skin's text. */
    public float fontScale = 1f;
    /** Whether this loader belongs to one keyboard only. */
    public boolean independent;

    public BaseStyleLoader() {
        super();
    }

    public BaseStyleLoader(byte type, String path) {
        super(type, path);
    }

    public BaseStyleLoader(byte type, String path, String fallbackPath) {
        super(type, path, fallbackPath);
    }

    /** Loads the css; {@link #cssReady} tells whether it worked. */
    public void load() {
        this.cssReady = loadCss();
    }

    /** The style table of the loaded css. */
    public BoardSource getBoardSource() {
        return getHelper();
    }

    /** Scales the skin's fonts by {@code scale} (relative to the last scale set). */
    public void setScale(float scale) {
        if (scale > 0f && scale != fontScale) {
            scaleFonts(scale / fontScale);
            fontScale = scale;
        }
    }

    public void setIndependent(boolean independent) {
        this.independent = independent;
    }
}
