package com.baidu;

/**
 * Transforms a resource into another resource, possibly of a different type.
 *
 * @param <Z> The type of {@link Resource2} that will be transformed.
 * @param <R> The type of {@link Resource2} that will be returned from
 *            {@link #transform(Resource2, DecodeOptions)}.
 */
public interface ResourceTransformer<Z, R> {

  /**
   * Transforms the given {@link Resource2} and returns a new {@link Resource2} containing the
   * transformed data.
   *
   * @param resource A {@link Resource2} containing the resource to transform.
   */
  Resource2<R> transform(Resource2<Z> resource, DecodeOptions options);
}
