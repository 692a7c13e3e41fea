package com.baidu;

/**
 * Fixed hashes that the core file checks compare against (CoreFileValidator).
 */
public final class HashConstants {
    /**
     * The MD5 of the core input file in slot 52 of CoreFileValidator. Null means no MD5 is
     * known, so that file never verifies (CoreFileValidator.checkMd5 answers false for a null
     * hash).
     */
    public static final String CORE_MD5 = null;

    private HashConstants() {
    }
}
