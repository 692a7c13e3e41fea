package com.baidu;

/**
 * Returns the current value of the most recently set source, or null while no source is set.
 */
public class DelegatingTextSource implements TextSource {
    public InlineShowState source;

    public void setSource(InlineShowState source) {
        this.source = source;
    }

    @Override
    public String getText() {
        if (source == null) return null;
        return source.getInline();
    }
}
