/*
 * Defines a coroutine-context key that sits under a base key. safeCast converts a context element
 * to this key's element type, and topmostKey holds the root of the base-key chain. isSubKey
 * matches either this key itself or that root.
 */
package com.baidu;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class AbstractKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topmostKey;

    public AbstractKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Preconditions4.checkNotNull(baseKey, "baseKey");
        Preconditions4.checkNotNull(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Chains are flattened. When the base key is itself an AbstractKey, its own root is taken,
        // so every key in a chain shares one topmostKey.
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }

    public final E tryCast(CoroutineContext.Element element) {
        Preconditions4.checkNotNull(element, "element");
        return this.safeCast.invoke(element);
    }

    public final boolean isSubKey(CoroutineContext.Key<?> key) {
        Preconditions4.checkNotNull(key, "key");
        return key == this || this.topmostKey == key;
    }
}
