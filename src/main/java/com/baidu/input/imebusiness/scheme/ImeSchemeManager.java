package com.baidu.input.imebusiness.scheme;

/**
 * Knows the URL scheme of the app's own links (the links that the scheme screens open, such as
 * {@code baiduinputoem://...}, the scheme that the web pages' bridge uses too). One instance, reached
 * through {@link Companion#getInstance()}.
 */
public final class ImeSchemeManager {
    /** The scheme, without "://". */
    public static final String SCHEME = "baiduinputoem";

    public static final Companion Companion = new Companion();

    private static final ImeSchemeManager INSTANCE = new ImeSchemeManager();

    private ImeSchemeManager() {
    }

    /** The scheme of the app's links, without "://". */
    public String getScheme() {
        return SCHEME;
    }

    /** Reaches the one instance. */
    public static final class Companion {
        private Companion() {
        }

        public ImeSchemeManager getInstance() {
            return INSTANCE;
        }
    }
}
