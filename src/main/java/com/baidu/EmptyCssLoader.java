package com.baidu;

/**
 * A css loader without css: the loader set for a skin part that has no css of its own (the skin
 * engine draws that part, or the part is unused). It reads no file, so its style table stays
 * empty and {@link #loadCss()} reports that nothing was loaded.
 */
public class EmptyCssLoader extends CssLoader {

    @Override
    public boolean loadCss() {
        return false;
    }
}
