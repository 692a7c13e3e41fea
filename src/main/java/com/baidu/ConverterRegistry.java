/*
 * Keeps an ordered list of class-to-provider pairs and looks up an encode strategy provider by
 * class. register appends a pair under the registry's lock. find scans the list in insertion order
 * and returns the first provider whose registered class is the queried class or a supertype of it,
 * so an earlier general registration wins over a later, more specific one.
 */
package com.baidu;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {

    /**
     * Order matters because find stops at the first match, and registering the same class twice
     * keeps both entries.
     */
    public final List<Registration<?>> registrations = new ArrayList<Registration<?>>();

    /**
     * Registers the given provider for the given class.
     */
    public synchronized <Z> void register(Class<Z> resourceClass, EncodeStrategyProvider<Z> encodeStrategyProvider) {
        registrations.add(new Registration<Z>(resourceClass, encodeStrategyProvider));
    }

    /**
     * Returns the provider of the first registration whose class is assignable from the given class,
     * or null if there is none.
     */
    public synchronized <Z> EncodeStrategyProvider<Z> find(Class<Z> resourceClass) {
        // Example: with Object registered before String, find(String.class) returns the Object
        // provider and never reaches the String one.
        final int size = registrations.size();
        for (int i = 0; i < size; i++) {
            Registration<?> registration = registrations.get(i);
            if (registration.matchesType(resourceClass)) {
                // The stored provider belongs to the queried class or a supertype of it, and the
                // cast only changes the static type with no runtime check.
                @SuppressWarnings("unchecked")
                final EncodeStrategyProvider<Z> result = (EncodeStrategyProvider<Z>) registration.handler;
                return result;
            }
        }

        return null;
    }

    public static final class Registration<T> {

        public final Class<T> type;
        public final EncodeStrategyProvider<T> handler;

        public Registration(Class<T> srcClass, EncodeStrategyProvider<T> encodeStrategyProvider) {
            this.type = srcClass;
            this.handler = encodeStrategyProvider;
        }

        /**
         * True when the given class is the stored type itself or any subclass or implementation of
         * it.
         */
        public boolean matchesType(Class<?> type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
