package com.baidu;

import com.bumptech.glide.load.DataSource;

/**
 * Creates an {@link ImageTransition} for a resource loaded from the given data source.
 *
 * @param <R> The type of the resource.
 */
public interface ResourceLoader5<R> {
    /**
     * Returns the transition for a resource, given the Glide DataSource it came from.
     */
    ImageTransition<R> fetch(DataSource source, boolean isFirstResource);
}
