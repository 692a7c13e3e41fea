package com.baidu;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * Creates a {@link Transition} for a resource loaded from the given data source.
 *
 * @param <R> The type of the resource.
 */
public interface ResourceLoader5<R> {
    /**
     * Returns the transition for a resource, given the Glide DataSource it came from.
     */
    Transition<R> fetch(DataSource source, boolean isFirstResource);
}
