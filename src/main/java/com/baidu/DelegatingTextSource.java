package com.baidu;

/**
 * Returns the current value of the most recently set source, or null while no source is set.
 */
public class DelegatingTextSource {
    public InlineShowState source;

    public void setSource(InlineShowState source) {
        this.source = source;
    }

    /** The inline text of the source, or null while none is set. */
    public String getText() {
        if (source == null) return null;
        return source.getInline();
    }
}
