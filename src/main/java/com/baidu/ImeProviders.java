/*
 * Keeps process-wide static hooks and switches that other code reads and replaces: a
 * context-and-string consumer, string, boolean and session providers, two flags and a
 * ProviderManager. The accessors only read or overwrite the fields, with no synchronization or
 * null checks, so a caller must set a provider before using it. Only sessionFactory has a default,
 * a lambda that builds a new DefaultImeSession on each call. It has no setter, though the public
 * field can still be reassigned directly.
 */
package com.baidu;

import android.content.Context;

import java.util.function.BiConsumer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeProviders {
    /**
     * Stays null until setContextProvider is called; keyProvider, valueProvider, flagProvider and
     * manager are likewise null until set.
     */
    public static BiConsumer<Context, String> contextProvider;

    public static ValueProvider<String> keyProvider;

    public static ValueProvider<String> valueProvider;

    public static ValueProvider<Boolean> flagProvider;

    public static ValueProvider<ImeSession> sessionFactory;

    public static boolean enabled;

    public static boolean active;

    public static ProviderManager manager;

    static {
        AppMethodBeat.i(44630);
        // enabled is set false explicitly; active is never assigned here and so also starts false.
        enabled = false;
        //noinspection Convert2MethodRef
        sessionFactory = () -> new DefaultImeSession();
        AppMethodBeat.o(44630);
    }

    public static BiConsumer<Context, String> getContextProvider() {
        return contextProvider;
    }

    public static void setContextProvider(BiConsumer<Context, String> provider) {
        contextProvider = provider;
    }

    public static ValueProvider<String> getKeyProvider() {
        return keyProvider;
    }

    public static void setKeyProvider(ValueProvider<String> provider) {
        keyProvider = provider;
    }

    public static ValueProvider<String> getValueProvider() {
        return valueProvider;
    }

    public static void setValueProvider(ValueProvider<String> provider) {
        valueProvider = provider;
    }

    public static ValueProvider<Boolean> getFlagProvider() {
        return flagProvider;
    }

    public static void setFlagProvider(ValueProvider<Boolean> provider) {
        flagProvider = provider;
    }

    public static ValueProvider<ImeSession> getSessionFactory() {
        return sessionFactory;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ImeProviders.enabled = enabled;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        ImeProviders.active = active;
    }

    public static ProviderManager getManager() {
        return manager;
    }

    public static void setManager(ProviderManager manager) {
        ImeProviders.manager = manager;
    }
}
