package com.baidu;

/**
 * Makes or looks up a value on request (a provider of loaders, components and click actions).
 * The project's own form of java.util.function.Supplier, which the minimum API level (21) lacks.
 */
public interface Supplier3<T> extends ValueProvider4<T> {
    @Override
    T get();
}
