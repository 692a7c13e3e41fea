package com.baidu;

/**
 * The page duration tracker's default source of a {@link PageListener}: no module of the app takes
 * pages over from the tracker, so it gives none and the tracker times every page itself.
 */
public final class DefaultPageListener implements ValueProvider4<PageListener> {
    @Override
    public PageListener get() {
        return null;
    }
}
