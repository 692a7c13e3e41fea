package com.baidu;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the named whitelists ("wl_voice_address", "wl_business_name", ...): each name maps to
 * the provider that loads and serves that list.
 */
public final class ServiceLocator4 {

    private static final Map<String, ValueProvider3<?>> PROVIDERS = new ConcurrentHashMap<>();

    private ServiceLocator4() {
    }

    /** Registers the provider of a whitelist under its name, replacing an earlier one. */
    public static void register(String name, ValueProvider3<?> provider) {
        if (name != null && provider != null) {
            PROVIDERS.put(name, provider);
        }
    }

    /**
     * Tells the registry that the stored data of a whitelist changed: its provider, if one is
     * registered, reloads it.
     */
    public static void notifyChanged(String name) {
        ValueProvider3<?> provider = name == null ? null : PROVIDERS.get(name);
        if (provider != null) {
            provider.setEnabled(true);
        }
    }

    /**
     * The provider (loader) registered under the name, or null.
     */
    public static ValueProvider3<?> getLoader(String name) {
        return name == null ? null : PROVIDERS.get(name);
    }
}
