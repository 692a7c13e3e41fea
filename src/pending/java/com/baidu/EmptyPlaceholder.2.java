package com.baidu;

public final class EmptyPlaceholder extends PlaceholderBase {
    /**
     * Passes null to PlaceholderBase; instances can only be created within this package.
     */
    protected EmptyPlaceholder() {
        super(null);
    }
}
