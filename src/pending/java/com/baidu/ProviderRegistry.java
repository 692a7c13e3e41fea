/*
 * Keeps at most one provider per DigestUpdater in each of two maps. getProvider picks the map from
 * its isPaused argument, while putProvider and removeProvider pick it from provider.h(). So a
 * provider is found only when the lookup flag matches the value h() returned when it was stored.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the mappings between {@link DigestUpdater} instances and {@link ProviderHolder5}
 * instances, kept in two separate maps chosen by the provider's flag.
 */
public final class ProviderRegistry {
    public final Map<DigestUpdater, ProviderHolder5<?>> primaryRegistry;
    public final Map<DigestUpdater, ProviderHolder5<?>> secondaryRegistry;

    public ProviderRegistry() {
        AppMethodBeat.i(8034);
        primaryRegistry = new HashMap<DigestUpdater, ProviderHolder5<?>>();
        secondaryRegistry = new HashMap<DigestUpdater, ProviderHolder5<?>>();
        AppMethodBeat.o(8034);
    }

    public ProviderHolder5<?> getProvider(DigestUpdater target, boolean isPaused) {
        AppMethodBeat.i(8048);
        ProviderHolder5<?> cachedProvider = getRegistry(isPaused).get(target);
        AppMethodBeat.o(8048);
        return cachedProvider;
    }

    public void removeProvider(DigestUpdater target, ProviderHolder5<?> provider) {
        AppMethodBeat.i(8058);
        Map<DigestUpdater, ProviderHolder5<?>> providerMap = getRegistry(provider.h());
        // Removes the entry only if it equals this provider, so a newer provider stored for the
        // same target stays. If h() now returns a different value, the other map is searched and
        // nothing is removed.
        if (provider.equals(providerMap.get(target))) {
            providerMap.remove(target);
        }
        AppMethodBeat.o(8058);
    }

    public void putProvider(DigestUpdater target, ProviderHolder5<?> provider) {
        AppMethodBeat.i(8054);
        // Replaces any earlier provider for the target in the same map, while the other map keeps
        // its own entry.
        getRegistry(provider.h()).put(target, provider);
        AppMethodBeat.o(8054);
    }

    public final Map<DigestUpdater, ProviderHolder5<?>> getRegistry(boolean isPaused) {
        return isPaused ? secondaryRegistry : primaryRegistry;
    }
}
