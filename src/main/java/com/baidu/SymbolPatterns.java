package com.baidu;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Regular expressions of the symbols that the front recognition finds in text.
 */
public final class SymbolPatterns {

    /**
     * An e-mail address: a local part of letters, digits and . _ % + -, an at sign, and a domain
     * of dot-separated labels ending in a top-level domain of two or more letters.
     */
    public static final Pattern EMAIL =
            Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(?:\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /** A web address, as the platform finds them (it may take in letters before the host). */
    public static final Pattern WEB_URL = Patterns.WEB_URL;

    private SymbolPatterns() {
    }
}
