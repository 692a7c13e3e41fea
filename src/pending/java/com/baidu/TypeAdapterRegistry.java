/*
 * Maps classes to converter factories and produces a Converter3 for any non-null object. Factories
 * are registered under the type they report. create looks for an exact match first, then for a
 * registered supertype, and falls back to a shared default that returns the object unchanged. Both
 * methods are synchronized on the registry, so registering and creating from different threads see
 * a consistent map.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TypeAdapterRegistry {
    public static final Converter3.ConverterFactory<?> defaultFactory;
    public final Map<Class<?>, Converter3.ConverterFactory<?>> factories;

    static {
        AppMethodBeat.i(4701);
        // The default factory's getType throws, so it must never be passed to register, which
        // calls getType.
        defaultFactory = new Converter3.ConverterFactory<Object>() {

            @Override // com.baidu.Converter3.ConverterFactory
            public Converter3<Object> create(Object obj) {
                AppMethodBeat.i(14769);
                DirectWrapper directWrapper = new DirectWrapper(obj);
                AppMethodBeat.o(14769);
                return directWrapper;
            }

            @Override // com.baidu.Converter3.ConverterFactory
            public Class<Object> getType() {
                AppMethodBeat.i(14775);
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Not implemented");
                AppMethodBeat.o(14775);
                throw unsupportedOperationException;
            }
        };
        AppMethodBeat.o(4701);
    }

    /**
     * Converter that returns the wrapped object as is and has nothing to free on recycle.
     */
    public static final class DirectWrapper implements Converter3<Object> {
        public final Object value;

        @Override // com.baidu.Converter3
        public void recycle() {
        }

        @Override // com.baidu.Converter3
        public Object getValue() {
            return this.value;
        }

        public DirectWrapper(Object obj) {
            this.value = obj;
        }
    }

    public TypeAdapterRegistry() {
        AppMethodBeat.i(4686);
        this.factories = new HashMap();
        AppMethodBeat.o(4686);
    }

    /**
     * Registering a second factory for the same type replaces the first.
     */
    public synchronized void register(Converter3.ConverterFactory<?> converterFactory) {
        AppMethodBeat.i(4690);
        this.factories.put(converterFactory.getType(), converterFactory);
        AppMethodBeat.o(4690);
    }

    // Uses the factory registered for the exact class, else the first one whose type is a supertype, else the default.
    public synchronized <T> Converter3<T> create(T obj) {
        AppMethodBeat.i(4699);
        ArgumentChecks.checkNotNull(obj);
        // obj must be non-null because getClass is called on it.
        Converter3.ConverterFactory factory = this.factories.get(obj.getClass());
        if (factory == null) {
            // HashMap iteration order is not defined. When several registered types match, for
            // example both Number and Object for an Integer, either one may be chosen.
            Iterator iterator = this.factories.values().iterator();
            while (iterator.hasNext()) {
                Converter3.ConverterFactory candidate = (Converter3.ConverterFactory) iterator.next();
                if (candidate.getType().isAssignableFrom(obj.getClass())) {
                    factory = candidate;
                    break;
                }
            }
        }
        // The default is used only when no registered type matches the object's class.
        Converter3.ConverterFactory chosen = factory == null ? defaultFactory : factory;
        Converter3 converter = chosen.create(obj);
        AppMethodBeat.o(4699);
        return converter;
    }
}
