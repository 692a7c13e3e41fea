package com.baidu;

import com.bumptech.glide.request.transition.NoTransition;

/**
 * The transition that image request builders start with: none, so a loaded resource is shown at
 * once, whatever its data source.
 */
public final class TransitionProvider {

    private static final ResourceLoader5<Object> NO_TRANSITION =
            (source, isFirstResource) -> NoTransition.get();

    private TransitionProvider() {
    }

    /**
     * Returns the shared factory that gives no transition for every resource.
     */
    @SuppressWarnings("unchecked")
    public static <R> ResourceLoader5<R> getDefault() {
        return (ResourceLoader5<R>) (ResourceLoader5<?>) NO_TRANSITION;
    }
}
