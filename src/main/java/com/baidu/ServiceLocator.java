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

    /** The whitelists that answer to their names here, registered when first asked for: the sentence prediction's. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final java.util.Map<String, Runnable> SERVED = java.util.Collections.singletonMap(
            "WL_SENTENCE_PREDICTION", () -> {
                SentenceWhiteList list = new SentenceWhiteList();
                registerWhitelist("WL_SENTENCE_PREDICTION", list, (io.reactivex.functions.Function) list.factory);
            });

    private static ValueProvider3<?> whitelist(String name) {
        Runnable served = SERVED.get(name);
        if (served != null && !WHITELISTS.containsKey(name)) {
            synchronized (SERVED) {
                if (!WHITELISTS.containsKey(name)) {
                    served.run();
                }
            }
        }
        ValueProvider3<?> provider = WHITELISTS.get(name);
        // the lists that the notices fill are registered with ServiceLocator4
        return provider != null ? provider : ServiceLocator4.getLoader(name);
    }

    /** The whitelist registered under the name, or null. */
    public static Object getService(String name) {
        return whitelist(name);
    }

    /**
     * Loads the named whitelist (on a worker when async); the callback hears whether the list is
     * registered.
     */
    public static void load(String name, boolean async, java.util.function.Consumer<Boolean> callback) {
        ValueProvider3<?> provider = whitelist(name);
        if (provider != null) {
            provider.setEnabled(async);
        }
        if (callback != null) {
            callback.accept(provider != null);
        }
    }

    /**
     * The named whitelist's answer for the values (editor type, input type, hint, package ...): what
     * its matcher converts them to (the sentence prediction's result, whose rule is null when no
     * entry matches), or null when the list is unknown.
     */
    public static Object query(String name, java.util.Map<String, ?> values) {
        return answer(name, values, false);
    }

    /** The rule of the matching entry, or null when none matches or the list is unknown. */
    public static Object match(String name, java.util.Map<String, ?> values) {
        return answer(name, values, true);
    }

    @SuppressWarnings("unchecked")
    private static Object answer(String name, java.util.Map<String, ?> values, boolean matchedOnly) {
        ValueProvider3<?> provider = whitelist(name);
        io.reactivex.functions.Function<Object, PredicateMapper> factory = MATCHERS.get(name);
        if (factory == null && provider instanceof io.reactivex.functions.Function) {
            // a list that makes its own matcher
            factory = (io.reactivex.functions.Function<Object, PredicateMapper>) provider;
        }
        if (provider == null || factory == null) {
            return null;
        }
        try {
            PredicateMapper<Object, Object> matcher = factory.apply(provider.get2());
            if (matcher != null && (!matchedOnly || matcher.test(values))) {
                return matcher.convert(values);
            }
        } catch (Exception e) {
            Logger5.error("ServiceLocator", "whitelist " + name + " not matched: " + e);
        }
        return null;
    }
}
