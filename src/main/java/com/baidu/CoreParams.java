package com.baidu;

/**
 * Parameters that the core handler hands to the input core when it configures it.
 */
public final class CoreParams {
    private CoreParams() {
    }

    /**
     * The extra configuration text of the core ({@code CoreConfigKeys.KEY_EXTRA_CONFIG}): empty (no
     * extra configuration).
     */
    public static String getExtraConfig() {
        return "";
    }
}
