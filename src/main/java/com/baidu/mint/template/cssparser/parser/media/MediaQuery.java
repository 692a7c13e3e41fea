package com.baidu.mint.template.cssparser.parser.media;

/**
 * One media query of a style sheet's media list, such as "screen" or "print", kept as written.
 */
public class MediaQuery {
    public final String media;

    public MediaQuery(String media) {
        this.media = media;
    }

    /** The query's text. */
    public String k() {
        return media;
    }

    @Override
    public String toString() {
        return k();
    }
}
