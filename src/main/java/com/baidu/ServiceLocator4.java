package com.baidu;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Registry of the named whitelists ("wl_voice_address", "wl_business_name", ...): each name maps to
 * the provider that loads and serves that list.
 */
public final class ServiceLocator4 {

    private static final Map<String, ValueProvider3<?>> PROVIDERS = new ConcurrentHashMap<>();

    /**
     * The whitelists that answer to their names here, each made and loaded when first asked for:
     * the game keyboard's apps (its loader is also the converter that CorpusManager reads), its
     * harmony corpus, the editors of voice input's address-book scene and the speech model of each
     * editor's voice input.
     */
    private static final Map<String, Supplier<ValueProvider3<?>>> SERVED = new HashMap<>();

    static {
        SERVED.put("wl_voice_address", VoiceWhitelist::new);
        SERVED.put("wl_harmony_corpus", HarmonyCorpusLoader::new);
        SERVED.put(VoicePkgWhitelist.NAME, VoicePkgWhitelist::new);
        SERVED.put("wl_game_keyboard", () -> {
            GameWhitelistLoader loader = new GameWhitelistLoader();
            ComponentRegistry3.registerConverter("wl_game_keyboard", loader);
            return loader;
        });
    }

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
        ValueProvider3<?> provider = getLoader(name);
        if (provider != null) {
            provider.setEnabled(true);
        }
    }

    /** Every registered whitelist loads anew. */
    public static void reloadAll() {
        for (ValueProvider3<?> provider : PROVIDERS.values()) {
            provider.setEnabled(true);
        }
    }

    /**
     * The provider (loader) registered under the name, or null.
     */
    public static ValueProvider3<?> getLoader(String name) {
        ValueProvider3<?> provider = name == null ? null : PROVIDERS.get(name);
        if (provider == null && SERVED.containsKey(name)) {
            synchronized (SERVED) {
                provider = PROVIDERS.get(name);
                if (provider == null) {
                    provider = SERVED.get(name).get();
                    PROVIDERS.put(name, provider);
                    provider.setEnabled(true);
                }
            }
        }
        return provider;
    }

    /** The last result that each whitelist's loader reported: whether it succeeded, and its data. */
    private static final Map<String, Object[]> RESULTS = new ConcurrentHashMap<>();

    /**
     * Hands request parameters (an entry such as {"wl_name": ...}) to the provider of a whitelist;
     * false when no provider is registered under the name.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean request(String name, java.util.HashMap params) {
        ValueProvider3<?> provider = getLoader(name);
        if (provider == null) {
            return false;
        }
        provider.setParams(params);
        return true;
    }

    /** A whitelist's loader reports the end of a load: whether it succeeded and what it got. */
    public static void notifyResult(String name, boolean success, Object data) {
        if (name != null) {
            RESULTS.put(name, new Object[] {success, data});
        }
    }

    /** Whether the last load of the whitelist succeeded; false when none was reported. */
    public static boolean isLoaded(String name) {
        Object[] result = name == null ? null : RESULTS.get(name);
        return result != null && Boolean.TRUE.equals(result[0]);
    }

    /** Every registered whitelist loads anew; done runs once each load has been asked for. */
    public static void requestUpdate(Runnable done) {
        reloadAll();
        if (done != null) {
            done.run();
        }
    }
}
