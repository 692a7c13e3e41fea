package com.baidu;

/**
 * Interface for transforming values.
 *
 */
public interface Transformer2<T, R> {
  /**
   * Maps one input to one result; the contract sets no rule for null.
   */
  R transform(T input);
}
