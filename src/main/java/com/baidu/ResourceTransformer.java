package com.baidu;

import com.bumptech.glide.load.Options;

/**
 * Transforms a resource into another resource, possibly of a different type.
 *
 * @param <Z> The type of {@link SizedResource} that will be transformed.
 * @param <R> The type of {@link SizedResource} that will be returned from
 *            {@link #transform(SizedResource, Options)}.
 */
public interface ResourceTransformer<Z, R> {

  /**
   * Transforms the given {@link SizedResource} and returns a new {@link SizedResource} containing the
   * transformed data.
   *
   * @param resource A {@link SizedResource} containing the resource to transform.
   */
  SizedResource<R> transform(SizedResource<Z> resource, Options options);
}
