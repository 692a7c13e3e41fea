package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceLocator {

    public static ConfigProvider getService() {
        AppMethodBeat.i(153347);
        // Fetched from ModuleManager2 on every call; nothing is cached here.
        ConfigProvider configProvider = ModuleManager2.get(ConfigProvider.class);
        AppMethodBeat.o(153347);
        return configProvider;
    }

    /** The module registered for {@code type}, from ModuleManager2 on every call. */
    public static <T> T get(Class<T> type) {
        return ModuleManager2.get(type);
    }

    /** The store of keyboard states published to other modules. */
    public static StateStore getStateStore() {
        return StateStore.getInstance();
    }

    // ---- the named whitelists (cloud lists such as "wl_voice_pid"): loaded and matched by name ----

    private static final java.util.Map<String, ValueProvider3<?>> WHITELISTS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Map<String, io.reactivex.functions.Function<Object, PredicateMapper>> MATCHERS =
            new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Registers a whitelist under its name: the provider holds and loads its entries, the factory
     * makes the matcher of the entries it holds.
     */
    public static void registerWhitelist(String name, ValueProvider3<?> provider,
            io.reactivex.functions.Function<Object, PredicateMapper> matcherFactory) {
        WHITELISTS.put(name, provider);
        if (matcherFactory != null) {
            MATCHERS.put(name, matcherFactory);
        }
    }

    /** The whitelist registered under the name, or null. */
    public static Object getService(String name) {
        return WHITELISTS.get(name);
    }

    /**
     * Loads the named whitelist (on a worker when async); the callback hears whether the list is
     * registered.
     */
    public static void load(String name, boolean async, java.util.function.Consumer<Boolean> callback) {
        ValueProvider3<?> provider = WHITELISTS.get(name);
        if (provider != null) {
            provider.setEnabled(async);
        }
        if (callback != null) {
            callback.accept(provider != null);
        }
    }

    /**
     * Matches the values (editor type, input type, hint, package ...) against the named whitelist:
     * what the matching entry converts to, or null when none matches or the list is unknown.
     */
    @SuppressWarnings("unchecked")
    public static Object query(String name, java.util.Map<String, ?> values) {
        ValueProvider3<?> provider = WHITELISTS.get(name);
        io.reactivex.functions.Function<Object, PredicateMapper> factory = MATCHERS.get(name);
        if (provider == null || factory == null) {
            return null;
        }
        try {
            PredicateMapper<Object, Object> matcher = factory.apply(provider.get2());
            if (matcher != null && matcher.test(values)) {
                return matcher.convert(values);
            }
        } catch (Exception e) {
            Logger5.error("ServiceLocator", "whitelist " + name + " not matched: " + e);
        }
        return null;
    }

    /** Same as {@link #query}: the rule of the matching entry, or null. */
    public static Object match(String name, java.util.Map<String, ?> values) {
        return query(name, values);
    }
}
