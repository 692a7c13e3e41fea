/*
 * KeyboardPanel built from a type byte that always reports being enabled by default.
 */
package com.baidu;

public class DefaultEnabledPolicy extends KeyboardPanel {
    public DefaultEnabledPolicy(byte type) {
        super(type);
    }

    @Override
    public boolean isDefaultEnabled() {
        return true;
    }
}
