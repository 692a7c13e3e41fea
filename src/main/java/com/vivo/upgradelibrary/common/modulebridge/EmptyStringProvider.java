/*
 * Fallback HashArithmetic whose every method ignores its arguments and returns an empty string;
 * ModuleBridgeManager.getStringProvider installs it when no provider was set.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import com.vivo.upgradelibrary.common.modulebridge.bridge.HashArithmetic;

public final class EmptyStringProvider implements HashArithmetic {
    @Override
    public final String getFileSha256(String key) {
        return "";
    }

    @Override
    public final String getHashId(String ... keys) {
        return "";
    }

    @Override
    public final String getPlaceholderImei() {
        return "";
    }
}
