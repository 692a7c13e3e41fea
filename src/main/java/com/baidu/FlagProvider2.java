/*
 * Reports ImeSettings.enableSpell as this flag source's enabled state.
 */
package com.baidu;

public class FlagProvider2 implements ImeCoreApi.FlagSource {
    @Override
    public boolean isEnabled() {
        return ImeSettings.enableSpell;
    }
}
